package app.layout;

/**
 * A label placed through a LabelModel and a model value.
 */
public interface ModelBasedLabel {
}
