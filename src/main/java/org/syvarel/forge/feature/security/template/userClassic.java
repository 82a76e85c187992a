/*
 * Renders a Groovy User domain class for the plugin's classic layout, where roles are reached
 * through a UserRole join class instead of being stored on the user. The Template writes the
 * package line, then the fields with a convenience constructor and getAuthorities, then a mapping
 * block chosen from the selected GORM features, and last the constraints. The Project and Features
 * are set on the model and copied once in the Template constructor.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;
import org.syvarel.forge.feature.Features;

public class userClassic extends DefaultRockerModel {

  private Project project;
  private Features features;

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "userClassic.rocker.raw";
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

  public userClassic project(Project project) {
    this.project = project;
    return this;
  }

  public Project project() {
    return project;
  }

  public userClassic features(Features features) {
    this.features = features;
    return this;
  }

  public Features features() {
    return features;
  }

  public static userClassic template(Project project, Features features) {
    return new userClassic().project(project).features(features);
  }

  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new Template(this);
  }

  public static class Template extends DefaultRockerTemplate {

    private static final String PLAIN_TEXT_0_0 = "package ";

    /**
     * Equality and toString use only username. The emitted constructor calls this() before
     * assigning fields, and email defaults to null. getAuthorities looks up UserRole rows for this
     * user and collects each row's role, so the output expects UserRole and Role classes in the
     * same package.
     */
    private static final String PLAIN_TEXT_1_0 =
        "\n"
            + "\n"
            + "import groovy.transform.EqualsAndHashCode\n"
            + "import groovy.transform.ToString\n"
            + "\n"
            + "@EqualsAndHashCode(includes = 'username')\n"
            + "@ToString(includes = 'username', includeNames = true, includePackage = false)\n"
            + "class User implements Serializable {\n"
            + "\n"
            + "    private static final long serialVersionUID = 1\n"
            + "\n"
            + "    String username\n"
            + "    String password\n"
            + "    boolean enabled = true\n"
            + "    boolean accountExpired\n"
            + "    boolean accountLocked\n"
            + "    boolean passwordExpired\n"
            + "\n"
            + "    String email\n"
            + "\n"
            + "    User(String username, String password, String email = null) {\n"
            + "        this()\n"
            + "        this.username = username\n"
            + "        this.password = password\n"
            + "        this.email = email\n"
            + "    }\n"
            + "\n"
            + "    Set<Role> getAuthorities() {\n"
            + "        UserRole.findAllByUser(this)*.role\n"
            + "    }\n"
            + "\n";

    /**
     * MongoDB mapping with the singular collection name user, which differs from the users
     * collection in the other user template.
     */
    private static final String PLAIN_TEXT_2_0 =
        "    static mapping = {\n" + "        collection 'user'\n" + "    }\n" + "\n";

    /**
     * Hibernate mapping; the backticks ask GORM to quote the table name, because user is a
     * reserved SQL word.
     */
    private static final String PLAIN_TEXT_3_0 =
        "    static mapping = {\n" + "        table name: '`user`'\n" + "    }\n" + "\n";

    /**
     * Always written. Email may be null, but when present it must be a valid and unique address;
     * username must be unique and present, and password must be present.
     */
    private static final String PLAIN_TEXT_4_0 =
        "    static constraints = {\n"
            + "        email nullable: true, email: true, unique: true\n"
            + "        username unique: true, nullable: false\n"
            + "        password nullable: false\n"
            + "    }\n"
            + "}\n";

    protected final Project project;

    protected final Features features;

    public Template(userClassic model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(userClassic.getContentType());
      __internal.setTemplateName(userClassic.getTemplateName());
      __internal.setTemplatePackageName(userClassic.getTemplatePackageName());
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
      __internal.aboutToExecutePosInTemplate(56, 1);
      // Uses the same selection as the other user template: MongoDB wins when several store
      // features are present, and if none is present the class gets no mapping block.
      if (features.contains("gorm-mongodb")) {
        __internal.aboutToExecutePosInTemplate(56, 42);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(61, 1);
      } else if (features.contains("gorm-hibernate5") || features.contains("gorm-hibernate7")) {
        __internal.aboutToExecutePosInTemplate(61, 91);
        __internal.writeValue(PLAIN_TEXT_3_0);
        __internal.aboutToExecutePosInTemplate(56, 1);
      }
      __internal.aboutToExecutePosInTemplate(66, 2);
      __internal.writeValue(PLAIN_TEXT_4_0);
    }
  }
}
