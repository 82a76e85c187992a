/*
 * Renders the Groovy source of a Role domain class in the given Project's package. The static
 * template method builds a model that holds the project. Rendering the model calls buildTemplate,
 * and its Template copies the project, then writes three pieces in order: the literal "package ",
 * the project's package name, and the fixed class body. For a package of com.example, the output
 * starts "package com.example", then a blank line and the imports.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class role extends DefaultRockerModel {

  /**
   * Set only through the fluent project setter and null until then; rendering while it is still
   * null fails at the getPackageName call.
   */
  private Project project;

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "role.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "org.syvarel.forge.feature.security.template";
  }

  public static String getHeaderHash() {
    return "-1654727492";
  }

  /**
   * The names follow the parameter order of template, so the one argument is the project.
   */
  public static String[] getArgumentNames() {
    return new String[] {"project"};
  }

  public role project(Project project) {
    this.project = project;
    return this;
  }

  public Project project() {
    return project;
  }

  /**
   * Shortcut for new role().project(project); the returned model is ready to render.
   */
  public static role template(Project project) {
    return new role().project(project);
  }

  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new Template(this);
  }

  public static class Template extends DefaultRockerTemplate {

    private static final String PLAIN_TEXT_0_0 = "package ";

    private static final String PLAIN_TEXT_1_0 =
        "\n"
            + "\n"
            + "import groovy.transform.EqualsAndHashCode\n"
            + "import groovy.transform.ToString\n"
            + "\n"
            + "@EqualsAndHashCode(includes = 'authority')\n"
            + "@ToString(includes = 'authority', includeNames = true, includePackage = false)\n"
            + "class Role implements Serializable {\n"
            + "\n"
            + "    private static final long serialVersionUID = 1\n"
            + "\n"
            + "    String authority\n"
            + "\n"
            + "    Role(String authority) {\n"
            + "        this()\n"
            + "        this.authority = authority\n"
            + "    }\n"
            + "\n"
            + "    static constraints = {\n"
            + "        authority unique: true, nullable: false\n"
            + "    }\n"
            + "\n"
            + "    static mapping = {\n"
            + "        cache true\n"
            + "    }\n"
            + "}\n";

    /**
     * Copied once in the constructor, so changing the model's project after this Template is built
     * does not affect this render.
     */
    protected final Project project;

    public Template(role model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(role.getContentType());
      __internal.setTemplateName(role.getTemplateName());
      __internal.setTemplatePackageName(role.getTemplatePackageName());
      this.project = model.project();
    }

    @Override
    protected void __doRender() throws IOException, RenderingException {
      __internal.aboutToExecutePosInTemplate(22, 24);
      __internal.writeValue(PLAIN_TEXT_0_0);
      __internal.aboutToExecutePosInTemplate(24, 9);
      // Placed right after "package " and before the body's leading blank line, so the value must
      // be a bare package name with no line break of its own.
      __internal.renderValue(project.getPackageName(), false);
      __internal.aboutToExecutePosInTemplate(24, 34);
      __internal.writeValue(PLAIN_TEXT_1_0);
    }
  }
}
