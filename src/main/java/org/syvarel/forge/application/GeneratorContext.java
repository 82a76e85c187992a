package org.syvarel.forge.application;

import com.fizzed.rocker.RockerModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.syvarel.forge.build.gradle.GradleBuild;
import org.syvarel.forge.feature.Features;

/**
 * What the selected features apply to: the project, its type and features, the Gradle build, and
 * the files to write, kept in the order they are added.
 */
public class GeneratorContext {

    private final Project project;

    private final ApplicationType applicationType;

    private final Features features;

    private final GradleBuild gradleBuild = new GradleBuild();

    private final Map<String, RockerModel> templates = new LinkedHashMap<>();

    public GeneratorContext(Project project, ApplicationType applicationType, Features features) {
        this.project = project;
        this.applicationType = applicationType;
        this.features = features;
    }

    public Project getProject() {
        return project;
    }

    public ApplicationType getApplicationType() {
        return applicationType;
    }

    public Features getFeatures() {
        return features;
    }

    public GradleBuild getGradleBuild() {
        return gradleBuild;
    }

    /**
     * @param path the file's path relative to the project's folder
     */
    public void addTemplate(String path, RockerModel template) {
        templates.put(path, template);
    }

    public Map<String, RockerModel> getTemplates() {
        return templates;
    }
}
