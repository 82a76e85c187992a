/*
 * Renders the source of a Grails UrlMappings class for a generated project as raw text. Callers
 * build the model with template(project, applicationType) or the chained setters, and Rocker calls
 * buildTemplate to get a Template. The Template copies both values when it is constructed and then
 * writes fixed text blocks in a set order: the package line, the class header, mappings chosen by
 * application type, and finally the error mappings that close the class. The package name is the
 * only value inserted into the text; the application type only decides which blocks are written.
 */
package org.syvarel.forge.feature.grails.templates;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.io.IOException;

import org.syvarel.forge.application.ApplicationType;
import org.syvarel.forge.application.Project;

public class urlMappings extends DefaultRockerModel
{
    /**
     * Null until set. Rendering reads project.getPackageName(), so a missing project fails the
     * render, while a missing applicationType just skips every type-specific block.
     */
    private Project project;
    private ApplicationType applicationType;

    public static ContentType getContentType()
    {
        return ContentType.RAW;
    }

    public static String getTemplateName()
    {
        return "urlMappings.rocker.raw";
    }

    public static String getTemplatePackageName()
    {
        return "org.syvarel.forge.feature.grails.templates";
    }

    public static String getHeaderHash()
    {
        return "35073635";
    }

    public static String[] getArgumentNames()
    {
        // The order matches the parameters of template(project, applicationType).
        return new String[] {"project", "applicationType"};
    }

    public urlMappings project(Project project)
    {
        this.project = project;
        return this;
    }

    public Project project()
    {
        return this.project;
    }

    public urlMappings applicationType(ApplicationType applicationType)
    {
        this.applicationType = applicationType;
        return this;
    }

    public ApplicationType applicationType()
    {
        return this.applicationType;
    }

    /**
     * Chains both setters so a fully populated model comes from a single call.
     */
    static public urlMappings template(Project project, ApplicationType applicationType)
    {
        return new urlMappings()
            .project(project)
            .applicationType(applicationType);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException
    {
        return new Template(this);
    }

    static public class Template extends DefaultRockerTemplate
    {
        static private final String TEXT_PACKAGE = "package ";
        /**
         * The two leading newlines end the package line, which is written just before this text
         * without a line break of its own.
         */
        static private final String TEXT_CLASS_HEADER = new StringBuilder()
            .append("\n\n")
            .append("class UrlMappings {\n")
            .append("    static mappings = {\n")
            .toString();

        /**
         * The $namespace, $controller, $action, $id and $format tokens are written literally. They
         * are placeholders in the generated mapping DSL, not Java string interpolation.
         */
        static private final String TEXT_WEB_MAPPINGS = new StringBuilder()
            .append("        \"/$namespace/$controller/$action?/$id?(.$format)?\" {}\n")
            .append("        \"/$controller/$action?/$id?(.$format)?\"{\n")
            .append("            constraints {\n")
            .append("                // apply constraints here\n")
            .append("            }\n")
            .append("        }\n\n")
            .append("        \"/\"(view:\"/index\")\n")
            .toString();

        /**
         * Only written for WEB projects, nested inside the web block, so it always follows
         * TEXT_WEB_MAPPINGS.
         */
        static private final String TEXT_FAVICON = new StringBuilder()
            .append("        // Browsers request /favicon.ico for pages that declare no icon of their own\n")
            .append("        \"/favicon.ico\"(redirect: [uri: '/assets/favicon.ico', permanent: true])\n")
            .toString();

        static private final String TEXT_REST_MAPPINGS = new StringBuilder()
            .append("        delete \"/$controller/$id(.$format)?\"(action:\"delete\")\n")
            .append("        get \"/$controller(.$format)?\"(action:\"index\")\n")
            .append("        get \"/$controller/$id(.$format)?\"(action:\"show\")\n")
            .append("        post \"/$controller(.$format)?\"(action:\"save\")\n")
            .append("        put \"/$controller/$id(.$format)?\"(action:\"update\")\n")
            .append("        patch \"/$controller/$id(.$format)?\"(action:\"patch\")\n")
            .append("        \"/\"(controller: 'application', action:'index')\n")
            .toString();

        /**
         * Closes both the mappings closure and the class body, so it must be the last block
         * written.
         */
        static private final String TEXT_ERROR_MAPPINGS = new StringBuilder()
            .append("        \"500\"(view:'/error')\n")
            .append("        \"404\"(view:'/notFound')\n\n")
            .append("    }\n")
            .append("}\n")
            .toString();

        protected final Project project;
        protected final ApplicationType applicationType;

        /**
         * Values are read from the model once, here. Changing the model after the Template exists
         * does not affect that Template.
         */
        public Template(urlMappings model)
        {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(urlMappings.getContentType());
            __internal.setTemplateName(urlMappings.getTemplateName());
            __internal.setTemplatePackageName(urlMappings.getTemplatePackageName());
            this.project = model.project();
            this.applicationType = model.applicationType();
        }

        /**
         * Each aboutToExecutePosInTemplate call records a line and column in the template source
         * before the following write.
         */
        @Override
        protected void __doRender() throws IOException, RenderingException
        {
            // ### multi-line text ############################################
            __internal.aboutToExecutePosInTemplate(23, 57);

            __internal.writeValue(TEXT_PACKAGE);

            // ### value expression 'project.getPackageName()' ###
            __internal.aboutToExecutePosInTemplate(25, 9);

            __internal.renderValue(project.getPackageName(), false);

            // ### multi-line text ############################################
            __internal.aboutToExecutePosInTemplate(25, 34);

            __internal.writeValue(TEXT_CLASS_HEADER);

            // ### if block ############################
            {
                __internal.aboutToExecutePosInTemplate(29, 1);

                // WEB and WEB_PLUGIN both get the controller and namespace mappings. Only WEB also
                // gets the favicon redirect. For example, WEB_PLUGIN output has the "/" view
                // mapping but no /favicon.ico entry.
                if (this.applicationType == ApplicationType.WEB || this.applicationType == ApplicationType.WEB_PLUGIN) {
                    // ### multi-line text ############################################
                    __internal.aboutToExecutePosInTemplate(29, 95);

                    __internal.writeValue(TEXT_WEB_MAPPINGS);
                    // ### if block ############################
                    {
                        __internal.aboutToExecutePosInTemplate(38, 1);

                        if (this.applicationType == ApplicationType.WEB) {
                            // ### multi-line text ############################################
                            __internal.aboutToExecutePosInTemplate(38, 46);

                            __internal.writeValue(TEXT_FAVICON);
                            // ### end block #######################################
                            __internal.aboutToExecutePosInTemplate(38, 1);

                        }
                        // ### end block ######################################
                        __internal.aboutToExecutePosInTemplate(29, 1);

                    }
                }
            }

            // ### if block ############################
            {
                __internal.aboutToExecutePosInTemplate(43, 1);

                // This check is independent of the web block, but the types are exclusive, so at
                // most one of the two blocks is written. Any other type, or null, yields a
                // mappings closure holding only the 500 and 404 entries.
                if (this.applicationType == ApplicationType.REST_API) {
                    // ### multi-line text ############################################
                    __internal.aboutToExecutePosInTemplate(43, 52);

                    __internal.writeValue(TEXT_REST_MAPPINGS);
                    // ### end block ######################################
                    __internal.aboutToExecutePosInTemplate(43, 1);

                }
            }

            // ### multi-line text ############################################
            __internal.aboutToExecutePosInTemplate(51, 2);

            // Written unconditionally, so the output is always a complete class whichever branches
            // ran.
            __internal.writeValue(TEXT_ERROR_MAPPINGS);
        }
    }
}
