/*
 * Component contract that adds access to a FlowConfig to whatever BaseComponent exposes.
 */
package flow2;

import config.FlowConfig;

import base.BaseComponent;

public interface FlowComponent extends BaseComponent {
    FlowConfig getConfig();
}
