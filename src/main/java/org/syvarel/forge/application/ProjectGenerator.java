/*
 * Turns a project, an application type and feature names into files on disk. generate looks up
 * every Feature bean by name and starts a FeatureContext with grails-application and the requested
 * names. It lets each selected feature add the features it needs, then refuses two one-of features
 * that share a feature class. Each feature is then applied in selection order to one
 * GeneratorContext. The two Gradle scripts are added last, so they see everything the features put
 * in the shared GradleBuild, and every template is rendered to its relative path.
 */
package org.syvarel.forge.application;

import com.fizzed.rocker.RockerModel;

import io.micronaut.context.BeanContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.feature.Feature;
import org.syvarel.forge.feature.FeatureContext;
import org.syvarel.forge.feature.Features;
import org.syvarel.forge.feature.OneOfFeature;
import org.syvarel.forge.feature.build.gradle.templates.buildGradle;
import org.syvarel.forge.feature.build.gradle.templates.buildSrcBuildGradle;

/**
 * Selects the features of a project among the feature beans, applies them and writes the files.
 */
public class ProjectGenerator {

    /**
     * Handed to the buildSrc template and written into gradle.properties, where the root
     * build.gradle reads it as $grailsVersion.
     */
    static final String GRAILS_VERSION = "7.0.0";

    private final BeanContext beanContext;

    public ProjectGenerator(BeanContext beanContext) {
        this.beanContext = beanContext;
    }

    /**
     * @param featureNames the names of the features asked for; grails-application is always
     *                     selected
     * @throws IllegalArgumentException for an unknown feature name, or two selected one-of
     *                                  features of the same feature class
     */
    public void generate(Project project, ApplicationType applicationType, List<String> featureNames,
            Path directory) throws IOException {
        Map<String, Feature> available = new LinkedHashMap<>();
        // A later bean with the same name replaces an earlier one in the map, so each name leads
        // to exactly one feature.
        for (Feature feature : beanContext.getBeansOfType(Feature.class)) {
            available.put(feature.getName(), feature);
        }
        FeatureContext featureContext = new FeatureContext();
        // Added first, so it heads the selected list and is applied before any requested feature;
        // a request for it by name is dropped by addFeature as a duplicate.
        featureContext.addFeature(available.get("grails-application"));
        for (String name : featureNames) {
            Feature feature = available.get(name);
            // An unknown name fails before anything is written; CreateAppCommand prints this
            // message and returns 1.
            if (feature == null) {
                throw new IllegalArgumentException("Unknown feature: " + name);
            }
            featureContext.addFeature(feature);
        }
        List<Feature> selected = featureContext.getSelectedFeatures();
        // the list grows while it is walked, so the features added are processed too
        for (int i = 0; i < selected.size(); i++) {
            // Example: requesting grails-spring-security-ui appends grails-spring-security and
            // scaffolding at the end, and their own processSelectedFeatures run at the later
            // indexes; names already present are not appended again.
            selected.get(i).processSelectedFeatures(featureContext);
        }
        // Runs after the needed features are added, so a clash brought in indirectly is caught as
        // well.
        checkOneOfFeatures(selected);

        // Built before any apply, so every feature's apply sees the full selection, including
        // features applied after it.
        Features features = new Features(selected.stream().map(Feature::getName).toList());
        GeneratorContext generatorContext = new GeneratorContext(project, applicationType, features);
        for (Feature feature : selected) {
            feature.apply(generatorContext);
        }
        GradleBuild gradleBuild = generatorContext.getGradleBuild();
        // Added after every apply because the script renders the GradleBuild's plugins and
        // dependencies; the map is keyed by path, so a build.gradle added earlier by a feature
        // would have its template replaced here.
        generatorContext.addTemplate("build.gradle", buildGradle.template(project, gradleBuild));
        generatorContext.addTemplate("buildSrc/build.gradle",
            buildSrcBuildGradle.template(applicationType, project, features, gradleBuild, GRAILS_VERSION));
        // Files are written in the order their paths were first added; a path added twice holds
        // only its last template.
        for (Map.Entry<String, RockerModel> template : generatorContext.getTemplates().entrySet()) {
            write(directory.resolve(template.getKey()), template.getValue().render().toString());
        }
        // Written after the template map, so a template at this path would be overwritten.
        write(directory.resolve("gradle.properties"), "grailsVersion=" + GRAILS_VERSION + "\n");
    }

    private static void checkOneOfFeatures(List<Feature> selected) {
        Map<Class<?>, List<String>> namesByFeatureClass = new LinkedHashMap<>();
        for (Feature feature : selected) {
            if (feature instanceof OneOfFeature oneOfFeature) {
                // Groups by the class the feature reports, not by the feature's own class.
                namesByFeatureClass.computeIfAbsent(oneOfFeature.getFeatureClass(), c -> new ArrayList<>())
                    .add(feature.getName());
            }
        }
        for (List<String> names : namesByFeatureClass.values()) {
            if (names.size() > 1) {
                throw new IllegalArgumentException(
                    "There can only be one of the following features selected: " + String.join(", ", names));
            }
        }
    }

    private static void write(Path file, String text) throws IOException {
        // Creates parent folders such as grails-app/init/com/example first; writeString replaces
        // an existing file's content.
        Files.createDirectories(file.getParent());
        Files.writeString(file, text, StandardCharsets.UTF_8);
    }
}
