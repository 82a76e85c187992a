/*
 * Renders the source text of a Spock specification named UserSpec, placed in the generated
 * project's package, that checks User validation and that authorities come from UserRole links
 * between User and Role. A caller builds the model with template(project), and Rocker's render
 * path calls buildTemplate. The Template it returns copies the project when it is constructed,
 * then writes the fixed text around the package name. The project is the only argument, so the
 * package line is the only part that varies.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class userClassicSpec extends DefaultRockerModel {

    static public ContentType getContentType(){
        // RAW means Rocker writes the Groovy text as it is, with no HTML escaping.
        return ContentType.RAW;
    }

    static public String getTemplateName(){
        return "userClassicSpec.rocker.raw";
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

    public userClassicSpec project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    // body

    static public userClassicSpec template(Project project) {
        // Chains the fluent setter. The project may still be null at this point, and that only
        // fails once the template renders.
        return new userClassicSpec()
            .project(project);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    static public class Template extends DefaultRockerTemplate {

        static private final String PLAIN_TEXT_0_0 = "package ";
        /**
         * The text mocks User, Role and UserRole because the second test saves all three and links
         * them with UserRole.create before reading user.authorities. It expects the authority list
         * to be exactly ['ROLE_ADMIN'].
         */
        static private final String PLAIN_TEXT_1_0 = "\n\nimport grails.testing.gorm.DataTest\nimport spock.lang.Specification\n\nclass UserSpec extends Specification implements DataTest {\n\n    Class[] getDomainClassesToMock() {\n        [User, Role, UserRole]\n    }\n\n    void 'username and password are required'() {\n        expect:\n        !new User('', '').validate()\n        new User('admin', 'secret').validate()\n    }\n\n    void 'authorities derive from role assignments'() {\n        given:\n        def user = new User('admin', 'secret').save(failOnError: true, flush: true)\n        def role = new Role('ROLE_ADMIN').save(failOnError: true, flush: true)\n        UserRole.create(user, role, true)\n\n        expect:\n        user.authorities*.authority == ['ROLE_ADMIN']\n    }\n}\n";

        protected final Project project;

        public Template(userClassicSpec model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(userClassicSpec.getContentType());
            __internal.setTemplateName(userClassicSpec.getTemplateName());
            __internal.setTemplatePackageName(userClassicSpec.getTemplatePackageName());
            // The project is read once, so a project set on the model after the template is built
            // is never seen here.
            this.project = model.project();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(22, 24);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(24, 9);
            // A null project throws NullPointerException at this call. The name follows "package "
            // directly, with nothing inserted between them.
            __internal.renderValue(this.project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(24, 34);
            __internal.writeValue(PLAIN_TEXT_1_0);
        }
    }
}
