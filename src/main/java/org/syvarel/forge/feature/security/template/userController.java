/*
 * Renders the source of a Grails controller for User, in the generated project's package, that has
 * no actions of its own and takes them from the scaffolding plugin's RestfulServiceController.
 * template(project) builds the model, and buildTemplate wraps it in a Template that holds the same
 * project. __doRender writes the package line and then the fixed class text.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class userController extends DefaultRockerModel {

    static public ContentType getContentType(){
        return ContentType.RAW;
    }

    static public String getTemplateName(){
        return "userController.rocker.raw";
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

    public userController project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    // body

    static public userController template(Project project) {
        return new userController()
            .project(project);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    static public class Template extends DefaultRockerTemplate {

        static private final String PLAIN_TEXT_0_0 = "package ";
        static private final String PLAIN_TEXT_1_0 = "\n\nimport grails.plugin.scaffolding.RestfulServiceController\nimport grails.plugin.scaffolding.annotation.Scaffold\n\n@Scaffold(RestfulServiceController<User>)\nclass UserController {\n}\n";

        protected final Project project;

        public Template(userController model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(userController.getContentType());
            __internal.setTemplateName(userController.getTemplateName());
            __internal.setTemplatePackageName(userController.getTemplatePackageName());
            // The project is captured at construction, so a project set on the model later is not
            // seen by this Template.
            this.project = model.project();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(22, 24);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(24, 9);
            // This call uses the project captured above, so rendering without a project throws
            // NullPointerException.
            __internal.renderValue(this.project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(24, 34);
            __internal.writeValue(PLAIN_TEXT_1_0);
        }
    }
}
