/*
 * Creates a FlowComponent from a FlowConfig supplied at creation time.
 */
package flow2;

import config.FlowConfig;

public interface FlowComponentBuilder {
  FlowComponent create(FlowConfig config);
}
