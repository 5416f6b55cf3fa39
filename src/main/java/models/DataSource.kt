package models
import app.ui.*

/**
 * What the password and suggestion fields of app.ui.animation.UiHelpers query: the app's
 * container, whose API confirms the password reset.
 */
typealias DataSource = app.di.AppContainer
