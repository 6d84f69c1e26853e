package hr.fer.zpm.app.standalone.gui.control;

/**
 * Interface which serves as a hint to FormFocusManager which keys to ignore in
 * default actions.
 */
public interface FocusControlable {

}
