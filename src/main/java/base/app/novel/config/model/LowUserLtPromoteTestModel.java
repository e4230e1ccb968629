package base.app.novel.config.model;

/** The value of the "low_user_lt_promote_test_v2" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class LowUserLtPromoteTestModel {
}
