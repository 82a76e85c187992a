/*
 * Renders the Groovy source of a Grails Application class from three inputs: the application type,
 * the project and the selected features. The static template() method fills a model through fluent
 * setters, and rendering calls buildTemplate(), which copies the three values into a Template. Its
 * __doRender writes fixed text blocks in a set order and picks some of them by feature name or
 * application type. The project supplies the package line, "grails-micronaut" adds a Micronaut
 * import and annotation, "spring-boot-starter-security" adds security imports, an annotation and a
 * beans block, and plugin types add the PluginSource import and annotation.
 */
package org.syvarel.forge.feature.lang.groovy;

public class application extends com.fizzed.rocker.runtime.DefaultRockerModel {

    public static com.fizzed.rocker.ContentType getContentType() {
        return com.fizzed.rocker.ContentType.RAW;
    }

    public static String getTemplateName() {
        return "application.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "org.syvarel.forge.feature.lang.groovy";
    }

    /**
     * The hash is a fixed value returned as is; nothing in this class reads it.
     */
    public static String getHeaderHash() {
        return "832057662";
    }

    /**
     * The names follow the parameter order of template(): applicationType, project, features.
     */
    public static String[] getArgumentNames() {
        return new String[] { "applicationType", "project", "features" };
    }

    // ~~~~~ model fields ~~~~~

    private org.syvarel.forge.application.ApplicationType applicationType;
    /**
     * All three fields start null and are set only through the fluent setters; __doRender calls
     * methods on each of them, so all three must be set before rendering.
     */
    private org.syvarel.forge.application.Project project;
    private org.syvarel.forge.feature.Features features;

    // ~~~~~ model methods ~~~~~

    public application applicationType(org.syvarel.forge.application.ApplicationType applicationType) {
        // Returning this lets the setters chain, as template() does.
        this.applicationType = applicationType;
        return this;
    }

    public org.syvarel.forge.application.ApplicationType applicationType() {
        return this.applicationType;
    }

    public application project(org.syvarel.forge.application.Project project) {
        this.project = project;
        return this;
    }

    public org.syvarel.forge.application.Project project() {
        return this.project;
    }

    public application features(org.syvarel.forge.feature.Features features) {
        this.features = features;
        return this;
    }

    public org.syvarel.forge.feature.Features features() {
        return this.features;
    }

    /**
     * Prepares a ready-to-be-rendered template with the given model parameters
     */
    public static application template(org.syvarel.forge.application.ApplicationType applicationType, org.syvarel.forge.application.Project project, org.syvarel.forge.feature.Features features) {
        // No argument is checked here, so a null value fails only later, when __doRender calls
        // equals, getPackageName or contains on it.
        return new application()
            .applicationType(applicationType)
            .project(project)
            .features(features);
    }

    // ~~~~~ rocker template ~~~~~

    @Override
    protected com.fizzed.rocker.runtime.DefaultRockerTemplate buildTemplate() throws com.fizzed.rocker.RenderingException {
        // Each build wraps this model in a new Template, which copies the field values at that
        // moment, so a later setter call does not change a template already built.
        return new Template(this);
    }

    static public class Template extends com.fizzed.rocker.runtime.DefaultRockerTemplate {

        static private final String TEXT_0 = "package ";
        static private final String TEXT_1 = "\n\nimport groovy.transform.CompileStatic\n\n";
        static private final String TEXT_2 = "import io.micronaut.spring.boot.starter.EnableMicronaut\n\n";
        /**
         * These imports serve only TEXT_10 and TEXT_12, and all three are written under the same
         * feature check, so they appear together or not at all.
         */
        static private final String TEXT_3 = "import org.springframework.security.config.annotation.web.builders.HttpSecurity\nimport org.springframework.security.config.annotation.web.configuration.EnableWebSecurity\nimport org.springframework.security.crypto.factory.PasswordEncoderFactories\nimport org.springframework.security.crypto.password.PasswordEncoder\nimport org.springframework.security.web.SecurityFilterChain\n\n";
        static private final String TEXT_4 = "import grails.boot.GrailsApp\nimport grails.boot.config.GrailsAutoConfiguration\n";
        static private final String TEXT_5 = "import grails.plugins.metadata.PluginSource\n";
        static private final String TEXT_6 = "\n";
        static private final String TEXT_7 = "@PluginSource\n";
        static private final String TEXT_8 = "@CompileStatic\n";
        static private final String TEXT_9 = "@EnableMicronaut\n";
        static private final String TEXT_10 = "@EnableWebSecurity\n";
        static private final String TEXT_11 = "class Application extends GrailsAutoConfiguration {\n    static void main(String[] args) {\n        GrailsApp.run(Application, args)\n    }\n";
        static private final String TEXT_12 = "\n    def beans = {\n\n        bean(PasswordEncoder) {\n            PasswordEncoderFactories.createDelegatingPasswordEncoder()\n        }\n\n        bean('filterChain', SecurityFilterChain) { HttpSecurity http ->\n            http\n                .authorizeHttpRequests {\n                    it.requestMatchers('/', '/index', '/index.gsp', '/error', '/favicon.ico', '/assets/**').permitAll()\n                      .requestMatchers('/user/**').hasRole('ADMIN')\n                      .anyRequest().authenticated()\n                }\n                .formLogin { }\n                .logout { it.logoutSuccessUrl('/') }\n            http.build()\n        }\n    }\n";
        static private final String TEXT_13 = "}\n";

        protected final org.syvarel.forge.application.ApplicationType applicationType;
        protected final org.syvarel.forge.application.Project project;
        protected final org.syvarel.forge.feature.Features features;

        public Template(application model) {
            super(model);
            // Charset, content type and template identity are set before any text is written.
            __internal.setCharset("UTF-8");
            __internal.setContentType(application.getContentType());
            __internal.setTemplateName(application.getTemplateName());
            __internal.setTemplatePackageName(application.getTemplatePackageName());
            // The model values go into final fields so that one render works on a fixed set of
            // inputs.
            this.applicationType = model.applicationType();
            this.project = model.project();
            this.features = model.features();
        }

        @Override
        protected void __doRender() throws java.io.IOException, com.fizzed.rocker.RenderingException {
            // Each write is preceded by a call that marks its row and column in the template.
            __internal.aboutToExecutePosInTemplate(24, 76);
            __internal.writeValue(TEXT_0);
            __internal.aboutToExecutePosInTemplate(26, 9);
            // With a package name of "com.example" this writes "package com.example" followed by a
            // blank line from TEXT_1.
            __internal.renderValue(project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(26, 34);
            __internal.writeValue(TEXT_1);
            __internal.aboutToExecutePosInTemplate(30, 1);
            // Features are matched by exact name string.
            if ((features.contains("grails-micronaut"))) {
                __internal.aboutToExecutePosInTemplate(30, 45);
                __internal.writeValue(TEXT_2);
                __internal.aboutToExecutePosInTemplate(30, 1);
            }
            __internal.aboutToExecutePosInTemplate(34, 1);
            if ((features.contains("spring-boot-starter-security"))) {
                __internal.aboutToExecutePosInTemplate(34, 57);
                __internal.writeValue(TEXT_3);
                __internal.aboutToExecutePosInTemplate(34, 1);
            }
            __internal.aboutToExecutePosInTemplate(41, 2);
            __internal.writeValue(TEXT_4);
            __internal.aboutToExecutePosInTemplate(44, 1);
            // Only PLUGIN and WEB_PLUGIN get the PluginSource import; any other type skips it. The
            // same test at the annotation step keeps the import and the annotation paired.
            if ((applicationType.equals(org.syvarel.forge.application.ApplicationType.PLUGIN) || applicationType.equals(org.syvarel.forge.application.ApplicationType.WEB_PLUGIN))) {
                __internal.aboutToExecutePosInTemplate(44, 108);
                __internal.writeValue(TEXT_5);
                __internal.aboutToExecutePosInTemplate(44, 1);
            }
            __internal.aboutToExecutePosInTemplate(46, 2);
            // This blank line always separates the imports from the annotations, whichever
            // branches were taken.
            __internal.writeValue(TEXT_6);
            __internal.aboutToExecutePosInTemplate(49, 1);
            if ((applicationType.equals(org.syvarel.forge.application.ApplicationType.PLUGIN) || applicationType.equals(org.syvarel.forge.application.ApplicationType.WEB_PLUGIN))) {
                __internal.aboutToExecutePosInTemplate(49, 108);
                __internal.writeValue(TEXT_7);
                __internal.aboutToExecutePosInTemplate(49, 1);
            }
            __internal.aboutToExecutePosInTemplate(51, 2);
            // The annotations come out as PluginSource, CompileStatic, EnableMicronaut and
            // EnableWebSecurity; a WEB_PLUGIN with both features gets all four.
            __internal.writeValue(TEXT_8);
            __internal.aboutToExecutePosInTemplate(53, 1);
            if ((features.contains("grails-micronaut"))) {
                __internal.aboutToExecutePosInTemplate(53, 45);
                __internal.writeValue(TEXT_9);
                __internal.aboutToExecutePosInTemplate(53, 1);
            }
            __internal.aboutToExecutePosInTemplate(56, 1);
            if ((features.contains("spring-boot-starter-security"))) {
                __internal.aboutToExecutePosInTemplate(56, 57);
                __internal.writeValue(TEXT_10);
                __internal.aboutToExecutePosInTemplate(56, 1);
            }
            __internal.aboutToExecutePosInTemplate(58, 2);
            // TEXT_11 opens the class and writes main but leaves the class brace open, so the
            // beans block written next sits inside the class and TEXT_13 closes it.
            __internal.writeValue(TEXT_11);
            __internal.aboutToExecutePosInTemplate(63, 1);
            if ((features.contains("spring-boot-starter-security"))) {
                __internal.aboutToExecutePosInTemplate(63, 57);
                __internal.writeValue(TEXT_12);
                __internal.aboutToExecutePosInTemplate(63, 1);
            }
            __internal.aboutToExecutePosInTemplate(84, 2);
            __internal.writeValue(TEXT_13);
        }
    }
}
