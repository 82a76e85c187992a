/*
 * Renders the Groovy source of a BootStrap class from a project and the selected features.
 * template() fills a model, and buildTemplate() copies project and features into a Template whose
 * __doRender writes the package line, the class header, an init closure and an empty destroy
 * closure. The "spring-boot-starter-security" feature adds an encoder import and an init body that
 * saves an admin and an ordinary user with random passwords. The "grails-spring-security" feature
 * adds a springSecurityService property and an init body that creates an admin role and user
 * through it. The two checks are independent, so both bodies are written when both features are
 * present.
 */
package org.syvarel.forge.feature.lang.groovy;

public class bootStrap extends com.fizzed.rocker.runtime.DefaultRockerModel {

    public static com.fizzed.rocker.ContentType getContentType() {
        return com.fizzed.rocker.ContentType.RAW;
    }

    public static String getTemplateName() {
        return "bootStrap.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "org.syvarel.forge.feature.lang.groovy";
    }

    public static String getHeaderHash() {
        return "1178576215";
    }

    public static String[] getArgumentNames() {
        // The names follow the parameter order of template(): project, features.
        return new String[] { "project", "features" };
    }

    // ~~~~~ model fields ~~~~~

    private org.syvarel.forge.application.Project project;
    /**
     * Both fields start null; rendering calls project.getPackageName() and features.contains, so
     * both must be set first.
     */
    private org.syvarel.forge.feature.Features features;

    // ~~~~~ model methods ~~~~~

    public bootStrap project(org.syvarel.forge.application.Project project) {
        // Returning this lets the setters chain, as template() does.
        this.project = project;
        return this;
    }

    public org.syvarel.forge.application.Project project() {
        return this.project;
    }

    public bootStrap features(org.syvarel.forge.feature.Features features) {
        this.features = features;
        return this;
    }

    public org.syvarel.forge.feature.Features features() {
        return this.features;
    }

    /**
     * Prepares a ready-to-be-rendered template with the given model parameters
     */
    public static bootStrap template(org.syvarel.forge.application.Project project, org.syvarel.forge.feature.Features features) {
        // Neither argument is checked here; a null value fails only during rendering.
        return new bootStrap()
            .project(project)
            .features(features);
    }

    // ~~~~~ rocker template ~~~~~

    @Override
    protected com.fizzed.rocker.runtime.DefaultRockerTemplate buildTemplate() throws com.fizzed.rocker.RenderingException {
        // Each build makes a new Template that copies the current field values.
        return new Template(this);
    }

    static public class Template extends com.fizzed.rocker.runtime.DefaultRockerTemplate {

        static private final String TEXT_0 = "package ";
        /**
         * The package line is closed with a blank line, and no import is written unconditionally.
         */
        static private final String TEXT_1 = "\n\n";
        static private final String TEXT_2 = "import org.springframework.security.crypto.factory.PasswordEncoderFactories\n\n";
        static private final String TEXT_3 = "class BootStrap {\n";
        static private final String TEXT_4 = "    def springSecurityService\n";
        static private final String TEXT_5 = "    def init = {\n";
        static private final String TEXT_6 = "        User.withTransaction {\n            def passwordEncoder = PasswordEncoderFactories.createDelegatingPasswordEncoder()\n            def password = UUID.randomUUID().toString()\n            new User(username: 'admin', password: passwordEncoder.encode(password), roles: ['ROLE_ADMIN']).save(failOnError: true)\n            log.warn \"Generated admin credentials: admin / $password\"\n            // A second, non-admin account: the URL rules in Application distinguish ROLE_ADMIN\n            // from an ordinary logged-in user, and without this nothing exercises that.\n            def userPassword = UUID.randomUUID().toString()\n            new User(username: 'user', password: passwordEncoder.encode(userPassword), roles: ['ROLE_USER']).save(failOnError: true)\n            log.warn \"Generated user credentials: user / $userPassword\"\n        }\n";
        /**
         * This body uses springSecurityService, which TEXT_4 declares under the same feature
         * check, and it refers to Role, User and UserRole classes that the rendered project must
         * contain.
         */
        static private final String TEXT_7 = "        User.withTransaction {\n            def password = UUID.randomUUID().toString()\n            def adminRole = new Role('ROLE_ADMIN').save(failOnError: true)\n            def admin = new User('admin', springSecurityService.encodePassword(password)).save(failOnError: true)\n            UserRole.create(admin, adminRole, true)\n            log.warn \"Generated admin credentials: admin / $password\"\n        }\n";
        /**
         * Closes init, adds an empty destroy closure and closes the class, with no trailing
         * newline.
         */
        static private final String TEXT_8 = "    }\n\n    def destroy = {\n    }\n\n}";

        protected final org.syvarel.forge.application.Project project;
        protected final org.syvarel.forge.feature.Features features;

        public Template(bootStrap model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(bootStrap.getContentType());
            __internal.setTemplateName(bootStrap.getTemplateName());
            __internal.setTemplatePackageName(bootStrap.getTemplatePackageName());
            // Copying into final fields fixes the inputs for one render.
            this.project = model.project();
            this.features = model.features();
        }

        @Override
        protected void __doRender() throws java.io.IOException, com.fizzed.rocker.RenderingException {
            __internal.aboutToExecutePosInTemplate(23, 42);
            __internal.writeValue(TEXT_0);
            __internal.aboutToExecutePosInTemplate(25, 9);
            // A package name of "com.example" gives "package com.example" followed by a blank
            // line.
            __internal.renderValue(project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(25, 34);
            __internal.writeValue(TEXT_1);
            __internal.aboutToExecutePosInTemplate(27, 1);
            // The import is written under the same check as TEXT_6, so the
            // PasswordEncoderFactories reference in that body always has its import.
            if ((features.contains("spring-boot-starter-security"))) {
                __internal.aboutToExecutePosInTemplate(27, 57);
                __internal.writeValue(TEXT_2);
                __internal.aboutToExecutePosInTemplate(27, 1);
            }
            __internal.aboutToExecutePosInTemplate(30, 2);
            __internal.writeValue(TEXT_3);
            __internal.aboutToExecutePosInTemplate(32, 1);
            // The springSecurityService property is written under the same feature check as
            // TEXT_7, the only body that uses it.
            if ((features.contains("grails-spring-security"))) {
                __internal.aboutToExecutePosInTemplate(32, 51);
                __internal.writeValue(TEXT_4);
                __internal.aboutToExecutePosInTemplate(32, 1);
            }
            __internal.aboutToExecutePosInTemplate(35, 2);
            // The init opening is always written; with neither feature, init ends up as an empty
            // closure.
            __internal.writeValue(TEXT_5);
            __internal.aboutToExecutePosInTemplate(38, 1);
            if ((features.contains("spring-boot-starter-security"))) {
                __internal.aboutToExecutePosInTemplate(38, 57);
                __internal.writeValue(TEXT_6);
                __internal.aboutToExecutePosInTemplate(38, 1);
            }
            __internal.aboutToExecutePosInTemplate(51, 1);
            // This check is independent of the one above, so with both features the two bodies
            // follow one another inside init.
            if ((features.contains("grails-spring-security"))) {
                __internal.aboutToExecutePosInTemplate(51, 51);
                __internal.writeValue(TEXT_7);
                __internal.aboutToExecutePosInTemplate(51, 1);
            }
            __internal.aboutToExecutePosInTemplate(59, 2);
            __internal.writeValue(TEXT_8);
        }
    }
}
