/*
 * Renders a Groovy configuration script for the Spring Security plugin that names the project's
 * User, UserRole and Role classes and lists static URL access rules. The model carries a Project
 * and a ui flag, set through the fluent setters or the template factory, and the Template copies
 * both once when it is constructed. __doRender writes fixed text pieces in strict order, inserting
 * the package name three times and adding three blocks that depend on ui. The flag controls the
 * encodePassword setting, the registration rule and the extra admin rules, while the opening of
 * the rule list and its closing bracket are always written.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class securityApplicationGroovy extends DefaultRockerModel {

  private Project project;

  /**
   * A Java boolean field defaults to false, so a model built without calling ui renders only the
   * lines that do not depend on ui.
   */
  private boolean ui;

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "securityApplicationGroovy.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "org.syvarel.forge.feature.security.template";
  }

  public static String getHeaderHash() {
    return "-553746957";
  }

  /**
   * The order matches the parameters of template(project, ui).
   */
  public static String[] getArgumentNames() {
    return new String[] {"project", "ui"};
  }

  public securityApplicationGroovy project(Project project) {
    this.project = project;
    return this;
  }

  public Project project() {
    return project;
  }

  public securityApplicationGroovy ui(boolean ui) {
    this.ui = ui;
    return this;
  }

  public boolean ui() {
    return ui;
  }

  public static securityApplicationGroovy template(Project project, boolean ui) {
    return new securityApplicationGroovy().project(project).ui(ui);
  }

  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new Template(this);
  }

  public static class Template extends DefaultRockerTemplate {

    private static final String PLAIN_TEXT_0_0 =
        "// The plugin denies every URL without a rule (rejectIfNoRule): these rules open\n"
            + "// the public pages and restrict the user administration to ROLE_ADMIN.\n"
            + "grails.plugin.springsecurity.userLookup.userDomainClassName = '";

    /**
     * Begins with the suffix that completes the user class name after the inserted package, then
     * opens the join-class setting, whose value is completed the same way.
     */
    private static final String PLAIN_TEXT_1_0 =
        ".User'\n" + "grails.plugin.springsecurity.userLookup.authorityJoinClassName = '";

    private static final String PLAIN_TEXT_2_0 =
        ".UserRole'\n" + "grails.plugin.springsecurity.authority.className = '";

    /**
     * Ends the authority class name and its line.
     */
    private static final String PLAIN_TEXT_3_0 = ".Role'\n";

    private static final String PLAIN_TEXT_4_0 =
        "grails.plugin.springsecurity.ui.encodePassword = true\n";

    private static final String PLAIN_TEXT_5_0 =
        "grails.plugin.springsecurity.controllerAnnotations.staticRules = [\n"
            + "    [pattern: '/',                    access: ['permitAll']],\n"
            + "    [pattern: '/error',               access: ['permitAll']],\n"
            + "    [pattern: '/index',               access: ['permitAll']],\n"
            + "    [pattern: '/index.gsp',           access: ['permitAll']],\n"
            + "    [pattern: '/shutdown',            access: ['permitAll']],\n"
            + "    [pattern: '/assets/**',           access: ['permitAll']],\n"
            + "    [pattern: '/**/js/**',            access: ['permitAll']],\n"
            + "    [pattern: '/**/css/**',           access: ['permitAll']],\n"
            + "    [pattern: '/**/images/**',        access: ['permitAll']],\n"
            + "    [pattern: '/**/favicon.ico',      access: ['permitAll']],\n";

    /**
     * Written only when ui is true; it sits between the public asset rules and the /user rule.
     */
    private static final String PLAIN_TEXT_6_0 =
        "    [pattern: '/register/**',         access: ['permitAll']],\n";

    private static final String PLAIN_TEXT_7_0 =
        "    [pattern: '/user/**',             access: ['ROLE_ADMIN']],\n";

    /**
     * Written only with ui; without it, /user is the only admin-only pattern in the list.
     */
    private static final String PLAIN_TEXT_8_0 =
        "    [pattern: '/role/**',             access: ['ROLE_ADMIN']],\n"
            + "    [pattern: '/registrationCode/**', access: ['ROLE_ADMIN']],\n"
            + "    [pattern: '/securityInfo/**',     access: ['ROLE_ADMIN']],\n";

    /**
     * Always written, closing the list opened in PLAIN_TEXT_5_0 whether or not any ui block was
     * written.
     */
    private static final String PLAIN_TEXT_9_0 = "]\n";

    protected final Project project;

    protected final boolean ui;

    public Template(securityApplicationGroovy model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(securityApplicationGroovy.getContentType());
      __internal.setTemplateName(securityApplicationGroovy.getTemplateName());
      __internal.setTemplatePackageName(securityApplicationGroovy.getTemplatePackageName());
      this.project = model.project();
      this.ui = model.ui();
    }

    @Override
    protected void __doRender() throws IOException, RenderingException {
      __internal.aboutToExecutePosInTemplate(22, 36);
      __internal.writeValue(PLAIN_TEXT_0_0);
      __internal.aboutToExecutePosInTemplate(26, 64);
      // Each package insertion is followed by its suffix piece. With package com.example the three
      // settings read 'com.example.User', 'com.example.UserRole' and 'com.example.Role'.
      __internal.renderValue(project.getPackageName(), false);
      __internal.aboutToExecutePosInTemplate(26, 91);
      __internal.writeValue(PLAIN_TEXT_1_0);
      __internal.aboutToExecutePosInTemplate(27, 67);
      __internal.renderValue(project.getPackageName(), false);
      __internal.aboutToExecutePosInTemplate(27, 94);
      __internal.writeValue(PLAIN_TEXT_2_0);
      __internal.aboutToExecutePosInTemplate(28, 53);
      __internal.renderValue(project.getPackageName(), false);
      __internal.aboutToExecutePosInTemplate(28, 80);
      __internal.writeValue(PLAIN_TEXT_3_0);
      __internal.aboutToExecutePosInTemplate(29, 1);
      // The same ui field is tested three times. With ui false, the output goes from the Role
      // class line straight to the static rules, then from the favicon rule to /user, and then to
      // the closing bracket.
      if (ui) {
        __internal.aboutToExecutePosInTemplate(29, 10);
        __internal.writeValue(PLAIN_TEXT_4_0);
        __internal.aboutToExecutePosInTemplate(29, 1);
      }
      __internal.aboutToExecutePosInTemplate(31, 2);
      __internal.writeValue(PLAIN_TEXT_5_0);
      __internal.aboutToExecutePosInTemplate(43, 1);
      if (ui) {
        __internal.aboutToExecutePosInTemplate(43, 10);
        __internal.writeValue(PLAIN_TEXT_6_0);
        __internal.aboutToExecutePosInTemplate(43, 1);
      }
      __internal.aboutToExecutePosInTemplate(45, 2);
      __internal.writeValue(PLAIN_TEXT_7_0);
      __internal.aboutToExecutePosInTemplate(47, 1);
      if (ui) {
        __internal.aboutToExecutePosInTemplate(47, 10);
        __internal.writeValue(PLAIN_TEXT_8_0);
        __internal.aboutToExecutePosInTemplate(47, 1);
      }
      __internal.aboutToExecutePosInTemplate(51, 2);
      __internal.writeValue(PLAIN_TEXT_9_0);
    }
  }
}
