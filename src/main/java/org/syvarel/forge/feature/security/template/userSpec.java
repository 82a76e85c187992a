/*
 * Renders a Spock specification named UserSpec into the generated project's package; it unit-tests
 * the User domain class through DomainUnitTest. template(project) builds the model, and
 * buildTemplate wraps it in a Template that keeps the same project. __doRender writes the package
 * line and then the fixed test text. It emits the same class name as userClassicSpec, but it
 * builds User with the map constructor and gives it roles as plain strings.
 */
package org.syvarel.forge.feature.security.template;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.Project;

public class userSpec extends DefaultRockerModel {

    static public ContentType getContentType(){
        return ContentType.RAW;
    }

    static public String getTemplateName(){
        return "userSpec.rocker.raw";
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

    public userSpec project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    // body

    static public userSpec template(Project project) {
        return new userSpec()
            .project(project);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    static public class Template extends DefaultRockerTemplate {

        static private final String PLAIN_TEXT_0_0 = "package ";
        /**
         * The blank test assigns the fields after construction so that the empty strings survive
         * and fail with code blank rather than nullable. Errors are checked per field: nullable
         * for missing values and blank for empty ones. The last test expects authorities to map
         * the role names in order, so roles ['ROLE_ADMIN'] must yield authority ['ROLE_ADMIN'].
         */
        static private final String PLAIN_TEXT_1_0 = "\n\nimport grails.testing.gorm.DomainUnitTest\nimport spock.lang.Specification\n\nclass UserSpec extends Specification implements DomainUnitTest<User> {\n\n    void 'a user without a username and a password is rejected'() {\n        given:\n        User user = new User()\n\n        expect:\n        !user.validate()\n\n        and:\n        with(user.errors) {\n            getFieldError('username').code == 'nullable'\n            getFieldError('password').code == 'nullable'\n        }\n    }\n\n    void 'a user whose username and password are blank is rejected'() {\n        given: 'the values are assigned directly, since the map constructor binds an empty string to null'\n        User user = new User()\n        user.username = ''\n        user.password = ''\n\n        expect:\n        !user.validate()\n\n        and:\n        with(user.errors) {\n            getFieldError('username').code == 'blank'\n            getFieldError('password').code == 'blank'\n        }\n    }\n\n    void 'a user with a username and a password is accepted'() {\n        expect:\n        new User(username: 'admin', password: 'secret', roles: ['ROLE_ADMIN']).validate()\n    }\n\n    void 'the authorities derive from the roles'() {\n        expect:\n        new User(username: 'admin', password: 'secret', roles: ['ROLE_ADMIN']).authorities*.authority == ['ROLE_ADMIN']\n    }\n}\n";

        protected final Project project;

        public Template(userSpec model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(userSpec.getContentType());
            __internal.setTemplateName(userSpec.getTemplateName());
            __internal.setTemplatePackageName(userSpec.getTemplatePackageName());
            // The project is read from the model at construction, so the model must already hold
            // its project when the template is built.
            this.project = model.project();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(22, 24);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(24, 9);
            // Throws NullPointerException if no project was set; otherwise the name lands directly
            // after "package ".
            __internal.renderValue(this.project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(24, 34);
            __internal.writeValue(PLAIN_TEXT_1_0);
        }
    }
}
