/*
 * Renders a Grails service named UserService into the generated project's package; it implements
 * Spring Security's UserDetailsService by loading a User by username. template(project) creates
 * the model, and Rocker's render calls buildTemplate. The Template copies the project and writes
 * the package line followed by the fixed class text.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class userService extends DefaultRockerModel {

    static public ContentType getContentType(){
        return ContentType.RAW;
    }

    static public String getTemplateName(){
        return "userService.rocker.raw";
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

    public userService project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    // body

    static public userService template(Project project) {
        return new userService()
            .project(project);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    static public class Template extends DefaultRockerTemplate {

        static private final String PLAIN_TEXT_0_0 = "package ";
        /**
         * The lookup runs in a read-only transaction and fetches roles in the same query through a
         * join. A missing user gives null, which Optional turns into a UsernameNotFoundException
         * that carries the username. A found User is returned as the UserDetails, so User has to
         * be a UserDetails.
         */
        static private final String PLAIN_TEXT_1_0 = "\n\nimport grails.gorm.transactions.Transactional\nimport grails.plugin.scaffolding.GormService\nimport grails.plugin.scaffolding.annotation.Scaffold\nimport org.springframework.security.core.userdetails.UserDetails\nimport org.springframework.security.core.userdetails.UserDetailsService\nimport org.springframework.security.core.userdetails.UsernameNotFoundException\n\n@Scaffold(GormService<User>)\nclass UserService implements UserDetailsService {\n\n    @Override\n    @Transactional(readOnly = true)\n    UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {\n        Optional.ofNullable(User.findByUsername(username, [fetch: [roles: 'join']]))\n                .orElseThrow { new UsernameNotFoundException(username) }\n    }\n}\n";

        protected final Project project;

        public Template(userService model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(userService.getContentType());
            __internal.setTemplateName(userService.getTemplateName());
            __internal.setTemplatePackageName(userService.getTemplatePackageName());
            // The project is taken from the model once; if no project was set, the render below
            // throws NullPointerException.
            this.project = model.project();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(22, 24);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(24, 9);
            // The package name goes straight after "package ". The service names User without an
            // import, so both must share this package.
            __internal.renderValue(this.project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(24, 34);
            __internal.writeValue(PLAIN_TEXT_1_0);
        }
    }
}
