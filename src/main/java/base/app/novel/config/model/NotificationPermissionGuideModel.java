package base.app.novel.config.model;

/** The value of the "notification_permission_guide_v430" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class NotificationPermissionGuideModel {
}
