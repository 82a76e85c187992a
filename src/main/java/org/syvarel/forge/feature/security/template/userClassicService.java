/*
 * Renders a Groovy UserService class annotated with @Scaffold(GormService<User>), declared in the
 * project's package. The model holds only the Project, and the Template copies it and writes
 * "package ", the package name and the fixed class text, in that order.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class userClassicService extends DefaultRockerModel {

  private Project project;

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "userClassicService.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "org.syvarel.forge.feature.security.template";
  }

  public static String getHeaderHash() {
    return "-1654727492";
  }

  public static String[] getArgumentNames() {
    return new String[] {"project"};
  }

  public userClassicService project(Project project) {
    this.project = project;
    return this;
  }

  public Project project() {
    return project;
  }

  /**
   * Static factory, the same as new userClassicService().project(project).
   */
  public static userClassicService template(Project project) {
    return new userClassicService().project(project);
  }

  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new Template(this);
  }

  public static class Template extends DefaultRockerTemplate {

    private static final String PLAIN_TEXT_0_0 = "package ";

    /**
     * The class body is empty. The annotation refers to User by its simple name, so the service
     * relies on a User class in the same package, which the shared project package name provides.
     */
    private static final String PLAIN_TEXT_1_0 =
        "\n"
            + "\n"
            + "import grails.plugin.scaffolding.GormService\n"
            + "import grails.plugin.scaffolding.annotation.Scaffold\n"
            + "\n"
            + "@Scaffold(GormService<User>)\n"
            + "class UserService {\n"
            + "}\n";

    protected final Project project;

    public Template(userClassicService model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(userClassicService.getContentType());
      __internal.setTemplateName(userClassicService.getTemplateName());
      __internal.setTemplatePackageName(userClassicService.getTemplatePackageName());
      this.project = model.project();
    }

    @Override
    protected void __doRender() throws IOException, RenderingException {
      __internal.aboutToExecutePosInTemplate(22, 24);
      __internal.writeValue(PLAIN_TEXT_0_0);
      __internal.aboutToExecutePosInTemplate(24, 9);
      // Fails here if the model was rendered without a project, because getPackageName is called
      // on the copied field.
      __internal.renderValue(project.getPackageName(), false);
      __internal.aboutToExecutePosInTemplate(24, 34);
      __internal.writeValue(PLAIN_TEXT_1_0);
    }
  }
}
