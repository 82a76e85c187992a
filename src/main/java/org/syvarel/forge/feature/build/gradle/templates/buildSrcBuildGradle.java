/*
 * Renders the text of a Gradle build script for a buildSrc project through the Rocker template
 * runtime. The static template() method fills a model through chained setters, and Rocker then
 * calls buildTemplate, which creates a Template holding its own copies of the five arguments.
 * __doRender then writes the output in a fixed order: a Groovy preamble, one line per build
 * repository, exactly one platform BOM line chosen from the features, one line per buildSrc
 * dependency, and the closing brace. All arguments must be set before rendering, because the
 * template snapshots them when it is built.
 */
package org.syvarel.forge.feature.build.gradle.templates;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.BreakException;
import com.fizzed.rocker.runtime.ContinueException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.IterableForIterator;

import java.io.IOException;

import org.syvarel.forge.application.ApplicationType;
import org.syvarel.forge.application.Project;
import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.build.gradle.GradleRepository;
import org.syvarel.forge.feature.Features;

/**
 * Holds the five template arguments in the order getArgumentNames lists them; nothing is checked
 * for null when a value is set.
 */
public class buildSrcBuildGradle extends DefaultRockerModel {

    private ApplicationType applicationType;

    private Project project;

    private Features features;

    private GradleBuild gradleBuild;

    private String grailsVersion;

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "buildSrcBuildGradle.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "org.syvarel.forge.feature.build.gradle.templates";
    }

    public static String getHeaderHash() {
        return "-371095263";
    }

    /**
     * The order matches the parameters of template(), so each name lines up by position with its
     * argument.
     */
    public static String[] getArgumentNames() {
        return new String[]{"applicationType", "project", "features", "gradleBuild", "grailsVersion"};
    }

    /**
     * Each setter stores its value and returns this, so calls chain as they do in template();
     * calling a setter again replaces the earlier value.
     */
    public buildSrcBuildGradle applicationType(ApplicationType applicationType) {
        this.applicationType = applicationType;
        return this;
    }

    public ApplicationType applicationType() {
        return applicationType;
    }

    public buildSrcBuildGradle project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    public buildSrcBuildGradle features(Features features) {
        this.features = features;
        return this;
    }

    public Features features() {
        return features;
    }

    public buildSrcBuildGradle gradleBuild(GradleBuild gradleBuild) {
        this.gradleBuild = gradleBuild;
        return this;
    }

    public GradleBuild gradleBuild() {
        return gradleBuild;
    }

    public buildSrcBuildGradle grailsVersion(String grailsVersion) {
        this.grailsVersion = grailsVersion;
        return this;
    }

    public String grailsVersion() {
        return grailsVersion;
    }

    /**
     * Builds a fresh model on every call, so two renders never share argument state. Any argument
     * may be null at this point, but gradleBuild and features are dereferenced during rendering
     * and must be set by then.
     */
    public static buildSrcBuildGradle template(ApplicationType applicationType, Project project,
            Features features, GradleBuild gradleBuild, String grailsVersion) {
        return new buildSrcBuildGradle()
            .applicationType(applicationType)
            .project(project)
            .features(features)
            .gradleBuild(gradleBuild)
            .grailsVersion(grailsVersion);
    }

    /**
     * Rocker calls this when rendering; the new Template copies the model's fields at that moment,
     * so setters called afterwards do not affect a template that is already built.
     */
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    public static class Template extends DefaultRockerTemplate {

        private static final String PLAIN_TEXT_0_0 = "// load the root gradle.properties only for properties not already set\n// (e.g., buildSrc/gradle.properties or by environment variables like ORG_GRADLE_PROJECT_grailsVersion=7.0.0)\n// https://github.com/gradle/gradle/issues/2534\ndef props = new Properties()\nfile('../gradle.properties').withInputStream { props.load(it) }\nprops.each { key, val ->\n    if (!project.hasProperty(key)) {\n        project.ext.\"$key\" = val\n    }\n}\n\nrepositories {\n";

        private static final String PLAIN_TEXT_1_0 = "    ";

        private static final String PLAIN_TEXT_2_0 = "\n";

        private static final String PLAIN_TEXT_3_0 = "}\n\ndependencies {\n";

        private static final String PLAIN_TEXT_4_0 = "    implementation platform(\"org.apache.grails:grails-hibernate7-micronaut-bom:$grailsVersion\")\n";

        private static final String PLAIN_TEXT_5_0 = "    implementation platform(\"org.apache.grails:grails-micronaut-bom:$grailsVersion\")\n";

        private static final String PLAIN_TEXT_6_0 = "    implementation platform(\"org.apache.grails:grails-hibernate7-bom:$grailsVersion\")\n";

        private static final String PLAIN_TEXT_7_0 = "    implementation platform(\"org.apache.grails:grails-bom:$grailsVersion\")\n";

        private static final String PLAIN_TEXT_8_0 = "}\n";

        protected final ApplicationType applicationType;

        protected final Project project;

        protected final Features features;

        protected final GradleBuild gradleBuild;

        protected final String grailsVersion;

        /**
         * Sets the charset, content type and template names before copying the arguments, so the
         * template carries the model's static metadata alongside its own final copies of the five
         * values.
         */
        public Template(buildSrcBuildGradle model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(buildSrcBuildGradle.getContentType());
            __internal.setTemplateName(buildSrcBuildGradle.getTemplateName());
            __internal.setTemplatePackageName(buildSrcBuildGradle.getTemplatePackageName());
            this.applicationType = model.applicationType();
            this.project = model.project();
            this.features = model.features();
            this.gradleBuild = model.gradleBuild();
            this.grailsVersion = model.grailsVersion();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            // Each aboutToExecutePosInTemplate call records a position in the template source
            // before the step that follows, so a failure during rendering is reported against that
            // position.
            __internal.aboutToExecutePosInTemplate(34, 2);
            // The Groovy preamble reads the root gradle.properties from one directory up and
            // copies into project.ext only the keys the project lacks. A value already set in
            // buildSrc/gradle.properties or through an environment variable therefore wins over
            // the root file. The preamble then opens the repositories block.
            __internal.writeValue("// load the root gradle.properties only for properties not already set\n// (e.g., buildSrc/gradle.properties or by environment variables like ORG_GRADLE_PROJECT_grailsVersion=7.0.0)\n// https://github.com/gradle/gradle/issues/2534\ndef props = new Properties()\nfile('../gradle.properties').withInputStream { props.load(it) }\nprops.each { key, val ->\n    if (!project.hasProperty(key)) {\n        project.ext.\"$key\" = val\n    }\n}\n\nrepositories {\n");
            __internal.aboutToExecutePosInTemplate(48, 1);
            try {
                // Iterates the build repositories in the order getBuildRepositories returns them;
                // an empty collection leaves the repositories block empty, but it is still closed
                // below.
                IterableForIterator<GradleRepository> gradleRepoList0 = new IterableForIterator<GradleRepository>((gradleBuild.getBuildRepositories()));
                while (gradleRepoList0.hasNext()) {
                    GradleRepository repo = gradleRepoList0.next();
                    // ContinueException and BreakException carry template-level continue and
                    // break: the inner catch moves on to the next element, and the outer catch
                    // ends the loop.
                    try {
                        __internal.aboutToExecutePosInTemplate(48, 68);
                        __internal.writeValue("    ");
                        __internal.aboutToExecutePosInTemplate(49, 5);
                        // The four spaces written just before this call indent the snippet's first
                        // line inside the block; the same indent string is also passed to
                        // toSnippet.
                        __internal.renderValue(repo.toSnippet("    "), false);
                        __internal.aboutToExecutePosInTemplate(49, 28);
                        __internal.writeValue("\n");
                        __internal.aboutToExecutePosInTemplate(48, 1);
                    } catch (ContinueException e) { /* continue onto next iteration */ }
                }
            } catch (BreakException e) { /* break out of loop */ }
            __internal.aboutToExecutePosInTemplate(50, 2);
            // Closes the repositories block and opens the dependencies block, whose first entry is
            // always exactly one platform BOM line.
            __internal.writeValue("}\n\ndependencies {\n");
            __internal.aboutToExecutePosInTemplate(54, 1);
            // The combined check must come first, because testing grails-micronaut on its own
            // first would choose grails-micronaut-bom even when both features are present. Traced
            // through the branches: {gorm-hibernate7, grails-micronaut} gives
            // grails-hibernate7-micronaut-bom, {gorm-hibernate7} gives grails-hibernate7-bom, and
            // neither feature gives grails-bom. The $grailsVersion inside the written text is
            // Groovy interpolation that Gradle resolves, not this class's grailsVersion field.
            if(features.contains("gorm-hibernate7") && features.contains("grails-micronaut")){
                __internal.aboutToExecutePosInTemplate(54, 86);
                __internal.writeValue("    implementation platform(\"org.apache.grails:grails-hibernate7-micronaut-bom:$grailsVersion\")\n");
                __internal.aboutToExecutePosInTemplate(56, 1);
            }
            else if(features.contains("grails-micronaut")){
                __internal.aboutToExecutePosInTemplate(56, 52);
                __internal.writeValue("    implementation platform(\"org.apache.grails:grails-micronaut-bom:$grailsVersion\")\n");
                __internal.aboutToExecutePosInTemplate(58, 1);
            }
            else if(features.contains("gorm-hibernate7")){
                __internal.aboutToExecutePosInTemplate(58, 51);
                __internal.writeValue("    implementation platform(\"org.apache.grails:grails-hibernate7-bom:$grailsVersion\")\n");
                __internal.aboutToExecutePosInTemplate(60, 1);
            }
            else{
                __internal.aboutToExecutePosInTemplate(60, 9);
                __internal.writeValue("    implementation platform(\"org.apache.grails:grails-bom:$grailsVersion\")\n");
                __internal.aboutToExecutePosInTemplate(54, 1);
            }
            __internal.aboutToExecutePosInTemplate(63, 1);
            try {
                // Appends each buildSrc dependency on its own line after the BOM line, calling
                // toSnippet without an indent argument, so only the four spaces written first
                // indent it.
                IterableForIterator<GradleDependency> dependencyList0 = new IterableForIterator<GradleDependency>((gradleBuild.getBuildSrcDependencies()));
                while (dependencyList0.hasNext()) {
                    GradleDependency dependency = dependencyList0.next();
                    try {
                        __internal.aboutToExecutePosInTemplate(63, 77);
                        __internal.writeValue("    ");
                        __internal.aboutToExecutePosInTemplate(64, 5);
                        __internal.renderValue(dependency.toSnippet(), false);
                        __internal.aboutToExecutePosInTemplate(64, 28);
                        __internal.writeValue("\n");
                        __internal.aboutToExecutePosInTemplate(63, 1);
                    } catch (ContinueException e) { /* continue onto next iteration */ }
                }
            } catch (BreakException e) { /* break out of loop */ }
            __internal.aboutToExecutePosInTemplate(65, 2);
            // Closes the dependencies block, so the script ends with a newline.
            __internal.writeValue("}\n");
        }
    }
}
