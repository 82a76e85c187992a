/*
 * Renders the text of the root Gradle build script through the Rocker template runtime. The static
 * template() method fills a model through chained setters, and Rocker then calls buildTemplate,
 * which creates a Template holding its own copies of the two arguments. __doRender writes the
 * output in a fixed order: the plugins block with one id per plugin, the group line, one line per
 * build repository, the Grails BOM line and one line per dependency.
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

import org.syvarel.forge.application.Project;
import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.build.gradle.GradleDependency;
import org.syvarel.forge.build.gradle.GradleRepository;

/**
 * Holds the two template arguments in the order getArgumentNames lists them.
 */
public class buildGradle extends DefaultRockerModel {

    private Project project;

    private GradleBuild gradleBuild;

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "buildGradle.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "org.syvarel.forge.feature.build.gradle.templates";
    }

    public static String getHeaderHash() {
        return "1409116520";
    }

    public static String[] getArgumentNames() {
        return new String[]{"project", "gradleBuild"};
    }

    public buildGradle project(Project project) {
        this.project = project;
        return this;
    }

    public Project project() {
        return project;
    }

    public buildGradle gradleBuild(GradleBuild gradleBuild) {
        this.gradleBuild = gradleBuild;
        return this;
    }

    public GradleBuild gradleBuild() {
        return gradleBuild;
    }

    public static buildGradle template(Project project, GradleBuild gradleBuild) {
        return new buildGradle()
            .project(project)
            .gradleBuild(gradleBuild);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    public static class Template extends DefaultRockerTemplate {

        protected final Project project;

        protected final GradleBuild gradleBuild;

        public Template(buildGradle model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(buildGradle.getContentType());
            __internal.setTemplateName(buildGradle.getTemplateName());
            __internal.setTemplatePackageName(buildGradle.getTemplatePackageName());
            this.project = model.project();
            this.gradleBuild = model.gradleBuild();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(10, 2);
            __internal.writeValue("plugins {\n");
            __internal.aboutToExecutePosInTemplate(12, 1);
            try {
                IterableForIterator<String> pluginList0 = new IterableForIterator<String>((gradleBuild.getPlugins()));
                while (pluginList0.hasNext()) {
                    String plugin = pluginList0.next();
                    try {
                        __internal.aboutToExecutePosInTemplate(12, 50);
                        __internal.writeValue("    id \"");
                        __internal.aboutToExecutePosInTemplate(13, 10);
                        __internal.renderValue(plugin, false);
                        __internal.aboutToExecutePosInTemplate(13, 17);
                        __internal.writeValue("\"\n");
                        __internal.aboutToExecutePosInTemplate(12, 1);
                    } catch (ContinueException e) { /* continue onto next iteration */ }
                }
            } catch (BreakException e) { /* break out of loop */ }
            __internal.aboutToExecutePosInTemplate(14, 2);
            __internal.writeValue("}\n\ngroup = \"");
            __internal.aboutToExecutePosInTemplate(17, 10);
            __internal.renderValue(project.getPackageName(), false);
            __internal.aboutToExecutePosInTemplate(17, 35);
            __internal.writeValue("\"\n\nrepositories {\n");
            __internal.aboutToExecutePosInTemplate(20, 1);
            try {
                // The four spaces written before each snippet indent its first line; the same
                // indent is passed to toSnippet for the lines that follow.
                IterableForIterator<GradleRepository> gradleRepoList0 = new IterableForIterator<GradleRepository>((gradleBuild.getBuildRepositories()));
                while (gradleRepoList0.hasNext()) {
                    GradleRepository repo = gradleRepoList0.next();
                    try {
                        __internal.aboutToExecutePosInTemplate(20, 68);
                        __internal.writeValue("    ");
                        __internal.aboutToExecutePosInTemplate(21, 5);
                        __internal.renderValue(repo.toSnippet("    "), false);
                        __internal.aboutToExecutePosInTemplate(21, 28);
                        __internal.writeValue("\n");
                        __internal.aboutToExecutePosInTemplate(20, 1);
                    } catch (ContinueException e) { /* continue onto next iteration */ }
                }
            } catch (BreakException e) { /* break out of loop */ }
            __internal.aboutToExecutePosInTemplate(22, 2);
            // The $grailsVersion inside the written text is Groovy interpolation that Gradle
            // resolves from the root gradle.properties.
            __internal.writeValue("}\n\ndependencies {\n    implementation platform(\"org.apache.grails:grails-bom:$grailsVersion\")\n");
            __internal.aboutToExecutePosInTemplate(27, 1);
            try {
                IterableForIterator<GradleDependency> dependencyList0 = new IterableForIterator<GradleDependency>((gradleBuild.getDependencies()));
                while (dependencyList0.hasNext()) {
                    GradleDependency dependency = dependencyList0.next();
                    try {
                        __internal.aboutToExecutePosInTemplate(27, 67);
                        __internal.writeValue("    ");
                        __internal.aboutToExecutePosInTemplate(28, 5);
                        __internal.renderValue(dependency.toSnippet(), false);
                        __internal.aboutToExecutePosInTemplate(28, 28);
                        __internal.writeValue("\n");
                        __internal.aboutToExecutePosInTemplate(27, 1);
                    } catch (ContinueException e) { /* continue onto next iteration */ }
                }
            } catch (BreakException e) { /* break out of loop */ }
            __internal.aboutToExecutePosInTemplate(29, 2);
            __internal.writeValue("}\n");
        }
    }
}
