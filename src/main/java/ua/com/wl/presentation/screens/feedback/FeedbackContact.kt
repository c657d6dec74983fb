/*
 * A closed set of feedback contact actions, each holding one string, usable wherever an
 * ArticleAction is expected.
 */
package ua.com.wl.presentation.screens.feedback

import paging.ArticleAction

sealed class FeedbackContact : ArticleAction() {
    data class Phone(val phone: String) : FeedbackContact()
    data class Email(val email: String) : FeedbackContact()
    data class Message(val message: String) : FeedbackContact()
}
