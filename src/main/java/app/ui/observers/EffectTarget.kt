package app.ui.observers

/**
 * The owner of a screen-scoped effect whose end is handled by DisposeHandle (kind 9): ActionCallbacks
 * case 8 hands it over on entering the composition and does nothing else with it.
 */
interface EffectTarget
