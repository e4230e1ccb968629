package common.app.feature.config.model.pb;

/** A setting's value as its reader parses it from JSON; nothing reads a field of it yet. */
public class ViewFountainModel {
}
