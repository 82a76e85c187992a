package org.syvarel.forge.feature.view;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.syvarel.forge.feature.Feature;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $Scaffolding$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of("jakarta.inject.Singleton",Map.of()),
      Map.of("jakarta.inject.Scope",Map.of()),
      Map.of("jakarta.inject.Scope",Map.of()),
      Map.of("io.micronaut.core.annotation.Indexes",Map.of("value",new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Indexed",Map.of("value",loadFeatureClassValue()),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.inject.Singleton",Map.of()),
      Map.of("jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),
      false,
      false);
  private static final Throwable failure;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo info = new PrecalculatedInfo(
      Optional.of("jakarta.inject.Singleton"),
      
      false,
      false,
      true, 
      false, 
      false,
      false,
      false,
      false
      
  );

  // A failure while resolving the constructor is kept and handed to the bean definition
  static {
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference = null;
    Throwable loadFailure = null;
    try {
      constructorReference = new MethodReference(Scaffolding.class, "<init>", null,null);
    } catch (Throwable e) {
      loadFailure = e;
    }
    constructor = constructorReference;
    failure = loadFailure;
  }

  @Override
  public BeanDefinition load() {
    return new $Scaffolding$Definition();
  }

  @Override
  public boolean isEnabled(BeanContext context) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    return true;
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new Scaffolding();
  }

  /**
   * The injection bean definition allowing sub classes.
   *
   * @param type The bean type
   * @param reference The method reference
   */
  protected $Scaffolding$Definition(Class type, MethodOrFieldReference reference) {
    super(type,reference,$ANNOTATION_METADATA,null,null,null,null,null,info,new Condition[0],new Condition[0],failure);
  }

  /**
   * Constructor used for compile time definition.
   */
  public $Scaffolding$Definition() {
    this(Scaffolding.class, constructor);
  }

  private static final AnnotationClassValue loadFeatureClassValue() {
    try {
       return new AnnotationClassValue<>(Feature.class);
    } catch (Throwable e) {
       return new AnnotationClassValue<>("org.syvarel.forge.feature.Feature");
    }
  }
}
