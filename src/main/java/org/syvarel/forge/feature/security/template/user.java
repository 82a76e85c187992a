/*
 * Renders a Groovy User domain class that implements Spring Security's UserDetails and keeps role
 * names as plain strings. The model holds a Project and a Features set, and the Template copies
 * both. It then writes the package line, the fields, an optional store-specific mapping block, and
 * finally the constraints and getAuthorities. The mapping block depends on which GORM feature is
 * selected: a MongoDB collection, a Hibernate table, or no block at all.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;
import org.syvarel.forge.feature.Features;

public class user extends DefaultRockerModel {

  private Project project;
  /**
   * Read only by the name lookups in __doRender. It must be set before rendering, because contains
   * is called on it in every render.
   */
  private Features features;

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "user.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "org.syvarel.forge.feature.security.template";
  }

  public static String getHeaderHash() {
    return "1178576215";
  }

  public static String[] getArgumentNames() {
    return new String[] {"project", "features"};
  }

  public user project(Project project) {
    this.project = project;
    return this;
  }

  public Project project() {
    return project;
  }

  public user features(Features features) {
    this.features = features;
    return this;
  }

  public Features features() {
    return features;
  }

  public static user template(Project project, Features features) {
    return new user().project(project).features(features);
  }

  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new Template(this);
  }

  public static class Template extends DefaultRockerTemplate {

    private static final String PLAIN_TEXT_0_0 = "package ";

    /**
     * Ends with a blank line, so whichever mapping block follows, or the constraints when none
     * does, starts on a fresh line.
     */
    private static final String PLAIN_TEXT_1_0 =
        "\n"
            + "\n"
            + "import org.springframework.security.core.GrantedAuthority\n"
            + "import org.springframework.security.core.authority.SimpleGrantedAuthority\n"
            + "import org.springframework.security.core.userdetails.UserDetails\n"
            + "\n"
            + "class User implements UserDetails {\n"
            + "\n"
            + "    String username\n"
            + "    String password\n"
            + "    boolean enabled = true\n"
            + "    boolean accountNonExpired = true\n"
            + "    boolean accountNonLocked = true\n"
            + "    boolean credentialsNonExpired = true\n"
            + "\n"
            + "    static hasMany = [roles: String]\n"
            + "\n";

    /**
     * Written for the MongoDB feature and names the collection users.
     */
    private static final String PLAIN_TEXT_2_0 =
        "    static mapping = {\n"
            + "        collection 'users'\n"
            + "    }\n"
            + "\n";

    /**
     * Written for Hibernate 5 or 7 and names the table users.
     */
    private static final String PLAIN_TEXT_3_0 =
        "    static mapping = {\n"
            + "        table 'users'\n"
            + "    }\n"
            + "\n";

    /**
     * Always written last. getAuthorities turns each stored role string into a
     * SimpleGrantedAuthority, so the role names are used as authority names exactly as stored.
     */
    private static final String PLAIN_TEXT_4_0 =
        "    static constraints = {\n"
            + "        username nullable: false, blank: false, unique: true\n"
            + "        password nullable: false, blank: false, password: true\n"
            + "    }\n"
            + "\n"
            + "    @Override\n"
            + "    Collection<GrantedAuthority> getAuthorities() {\n"
            + "        roles.collect { new SimpleGrantedAuthority(it) }\n"
            + "    }\n"
            + "}\n";

    protected final Project project;
    protected final Features features;

    public Template(user model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(user.getContentType());
      __internal.setTemplateName(user.getTemplateName());
      __internal.setTemplatePackageName(user.getTemplatePackageName());
      this.project = model.project();
      this.features = model.features();
    }

    @Override
    protected void __doRender() throws IOException, RenderingException {
      __internal.aboutToExecutePosInTemplate(23, 43);
      __internal.writeValue(PLAIN_TEXT_0_0);
      __internal.aboutToExecutePosInTemplate(25, 9);
      __internal.renderValue(project.getPackageName(), false);
      __internal.aboutToExecutePosInTemplate(25, 34);
      __internal.writeValue(PLAIN_TEXT_1_0);
      __internal.aboutToExecutePosInTemplate(42, 1);
      // MongoDB is checked first, so a feature set holding both MongoDB and a Hibernate feature
      // gets the collection mapping. If none of the three features is present, no static mapping
      // is written at all.
      if (features.contains("gorm-mongodb")) {
        __internal.aboutToExecutePosInTemplate(42, 42);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(47, 1);
      } else if (features.contains("gorm-hibernate5") || features.contains("gorm-hibernate7")) {
        __internal.aboutToExecutePosInTemplate(47, 91);
        __internal.writeValue(PLAIN_TEXT_3_0);
        __internal.aboutToExecutePosInTemplate(42, 1);
      }
      __internal.aboutToExecutePosInTemplate(52, 2);
      __internal.writeValue(PLAIN_TEXT_4_0);
    }
  }
}
