package com.app.core.config.model;

/** The value of the "book_mall_skeleton_v400" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookMallSkeletonModel {
}
