/*
 * Renders a GORM domain class named UserRole into the generated project's package. The class links
 * one User to one Role and offers static helpers to look up, create and delete those links.
 * template(project) makes the model, buildTemplate creates the Template with the same project, and
 * __doRender emits the package line followed by the fixed class text. The project's package name
 * is the only value that changes between renders.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class userRole extends DefaultRockerModel {

    static public ContentType getContentType(){
        return ContentType.RAW;
    }

    static public String getTemplateName(){
        return "userRole.rocker.raw";
    }

    static public String getTemplatePackageName(){
        return "org.syvarel.forge.feature.security.template";
    }

    static public String getHeaderHash(){
        return "-1654727492";
    }

    static public String[] getArgumentNames(){
        return new String[]{"project"};
    }

    // argument methods

    private Project project;

    public userRole project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    // body

    static public userRole template(Project project) {
        return new userRole()
            .project(project);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    static public class Template extends DefaultRockerTemplate {

        static private final String PLAIN_TEXT_0_0 = "package ";
        /**
         * Two links are equal when both their user ids and their role ids match; ?. lets a missing
         * side compare as null. hashCode mixes in only the ids that are present, so equal links
         * hash alike. exists turns the count into a boolean by Groovy truth, so 0 gives false and
         * any positive count gives true, and remove does the same with rowCount. The constraint
         * unique: 'user' lets a role appear only once per user. create saves with insert: true,
         * and the mapping turns versioning off.
         */
        static private final String PLAIN_TEXT_1_0 = "\n\nimport grails.gorm.DetachedCriteria\nimport groovy.transform.ToString\nimport org.codehaus.groovy.util.HashCodeHelper\n\n@ToString(cache = true, includeNames = true, includePackage = false)\nclass UserRole implements Serializable {\n\n    private static final long serialVersionUID = 1\n\n    User user\n    Role role\n\n    UserRole(User u, Role r) {\n        this()\n        user = u\n        role = r\n    }\n\n    @Override\n    boolean equals(other) {\n        if (!(other instanceof UserRole)) {\n            return false\n        }\n\n        other.user?.id == user?.id && other.role?.id == role?.id\n    }\n\n    @Override\n    int hashCode() {\n        int hashCode = HashCodeHelper.initHash()\n        if (user) hashCode = HashCodeHelper.updateHash(hashCode, user.id)\n        if (role) hashCode = HashCodeHelper.updateHash(hashCode, role.id)\n        return hashCode\n    }\n\n    static UserRole get(long userId, long roleId) {\n        criteriaFor(userId, roleId).get()\n    }\n\n    static boolean exists(long userId, long roleId) {\n        criteriaFor(userId, roleId).count()\n    }\n\n    private static DetachedCriteria criteriaFor(long userId, long roleId) {\n        UserRole.where {\n            user == User.load(userId) &&\n            role == Role.load(roleId)\n        }\n    }\n\n    static UserRole create(User user, Role role, boolean flush = false) {\n        def instance = new UserRole(user: user, role: role)\n        instance.save(flush: flush, insert: true)\n        instance\n    }\n\n    static boolean remove(User u, Role r, boolean flush = false) {\n        if (u == null || r == null) return false\n\n        int rowCount = UserRole.where { user == u && role == r }.deleteAll()\n\n        if (flush) { UserRole.withSession { it.flush() } }\n\n        rowCount\n    }\n\n    static void removeAll(User u, boolean flush = false) {\n        if (u == null) return\n\n        UserRole.where { user == u }.deleteAll()\n\n        if (flush) { UserRole.withSession { it.flush() } }\n    }\n\n    static void removeAll(Role r, boolean flush = false) {\n        if (r == null) return\n\n        UserRole.where { role == r }.deleteAll()\n\n        if (flush) { UserRole.withSession { it.flush() } }\n    }\n\n    static constraints = {\n        user nullable: false\n        role nullable: false, unique: 'user'\n    }\n\n    static mapping = {\n        version false\n    }\n}\n";

        protected final Project project;

        public Template(userRole model) {
            super(model);
            __internal.setCharset("UTF-8");
            // RAW content type, so the Groovy text is written without HTML escaping.
            __internal.setContentType(userRole.getContentType());
            __internal.setTemplateName(userRole.getTemplateName());
            __internal.setTemplatePackageName(userRole.getTemplatePackageName());
            // The project is copied once from the model, so the model must hold a project before
            // the template is built and rendered or getPackageName fails.
            this.project = model.project();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(22, 24);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(24, 9);
            // Inserts the package name directly after "package ". The emitted class then shares a
            // package with User and Role, which it names without imports.
            __internal.renderValue(this.project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(24, 34);
            __internal.writeValue(PLAIN_TEXT_1_0);
        }
    }
}
