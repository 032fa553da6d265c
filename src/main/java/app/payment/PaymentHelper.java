package app.payment;

/**
 * The feed's video autoplay helper that AppState.paymentClient holds; the video-feed screens that
 * create and drive it are not in the build yet, so it carries no members.
 */
public class PaymentHelper {
}
