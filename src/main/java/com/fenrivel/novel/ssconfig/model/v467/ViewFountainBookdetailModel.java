package com.fenrivel.novel.ssconfig.model.v467;

/** A setting's value as its reader parses it from JSON; nothing reads a field of it yet. */
public class ViewFountainBookdetailModel {
}
