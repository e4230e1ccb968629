package lib.app.base.config.model;

/** A setting's value as its reader parses it from JSON; nothing reads a field of it yet. */
public class ViewFountainModel {
}
