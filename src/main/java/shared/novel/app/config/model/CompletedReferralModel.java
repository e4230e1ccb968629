package shared.novel.app.config.model;

/** The value of the "completed_referral_v310" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CompletedReferralModel {
}
