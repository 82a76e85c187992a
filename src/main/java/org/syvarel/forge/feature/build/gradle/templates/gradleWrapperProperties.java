/*
 * Renders the Gradle wrapper properties text through Rocker. The template() method fills a model
 * through chained setters, buildTemplate creates a Template that copies the four arguments, and
 * __doRender writes one fixed block. Because rendering writes only that constant, the output is
 * identical for any project, gradleBuild, coordinateResolver or features, null included. The
 * arguments only travel from the model to the template.
 */
package org.syvarel.forge.feature.build.gradle.templates;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;
import java.util.function.Function;

import org.syvarel.forge.application.Project;
import org.syvarel.forge.build.dependencies.Coordinate;
import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.feature.Features;

public class gradleWrapperProperties extends DefaultRockerModel {

    private Project project;

    private GradleBuild gradleBuild;

    /**
     * Maps a String to a Coordinate; the function is stored and handed on to the template, and
     * rendering never calls it.
     */
    private Function<String, Coordinate> coordinateResolver;

    private Features features;

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "gradleWrapperProperties.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "org.syvarel.forge.feature.build.gradle.templates";
    }

    public static String getHeaderHash() {
        return "-1202460482";
    }

    /**
     * Lists the names in the same order as the parameters of template().
     */
    public static String[] getArgumentNames() {
        return new String[]{"project", "gradleBuild", "coordinateResolver", "features"};
    }

    public gradleWrapperProperties project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    public gradleWrapperProperties gradleBuild(GradleBuild gradleBuild) {
        this.gradleBuild = gradleBuild;
        return this;
    }

    public GradleBuild gradleBuild() {
        return gradleBuild;
    }

    /**
     * Stores the resolver and returns this for chaining; a later call replaces the earlier
     * resolver.
     */
    public gradleWrapperProperties coordinateResolver(Function<String, Coordinate> coordinateResolver) {
        this.coordinateResolver = coordinateResolver;
        return this;
    }

    public Function<String, Coordinate> coordinateResolver() {
        return coordinateResolver;
    }

    public gradleWrapperProperties features(Features features) {
        this.features = features;
        return this;
    }

    public Features features() {
        return features;
    }

    /**
     * Creates a new model on every call and sets all four arguments without checking any of them.
     */
    public static gradleWrapperProperties template(Project project, GradleBuild gradleBuild,
            Function<String, Coordinate> coordinateResolver, Features features) {
        return new gradleWrapperProperties()
            .project(project)
            .gradleBuild(gradleBuild)
            .coordinateResolver(coordinateResolver)
            .features(features);
    }

    /**
     * Rocker calls this to render; the Template copies the model's fields at that moment, so later
     * setter calls do not reach a template that is already built.
     */
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    public static class Template extends DefaultRockerTemplate {

        private static final String PLAIN_TEXT_0_0 = "distributionBase=GRADLE_USER_HOME\ndistributionPath=wrapper/dists\ndistributionUrl=https\\://services.gradle.org/distributions/gradle-9.9.3-bin.zip\nnetworkTimeout=10000\nvalidateDistributionUrl=true\nzipStoreBase=GRADLE_USER_HOME\nzipStorePath=wrapper/dists\n";

        protected final Project project;

        protected final GradleBuild gradleBuild;

        protected final Function<String, Coordinate> coordinateResolver;

        protected final Features features;

        /**
         * Sets UTF-8 and the model's template metadata first, then copies the four arguments into
         * final fields.
         */
        public Template(gradleWrapperProperties model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(gradleWrapperProperties.getContentType());
            __internal.setTemplateName(gradleWrapperProperties.getTemplateName());
            __internal.setTemplatePackageName(gradleWrapperProperties.getTemplatePackageName());
            this.project = model.project();
            this.gradleBuild = model.gradleBuild();
            this.coordinateResolver = model.coordinateResolver();
            this.features = model.features();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(34, 130);
            // A single write emits the whole file. The backslash before the colon in
            // distributionUrl is doubled in Java so that one backslash reaches the output, and the
            // properties format reads that as a literal colon rather than a key separator.
            __internal.writeValue("distributionBase=GRADLE_USER_HOME\ndistributionPath=wrapper/dists\ndistributionUrl=https\\://services.gradle.org/distributions/gradle-9.9.3-bin.zip\nnetworkTimeout=10000\nvalidateDistributionUrl=true\nzipStoreBase=GRADLE_USER_HOME\nzipStorePath=wrapper/dists\n");
        }
    }
}
