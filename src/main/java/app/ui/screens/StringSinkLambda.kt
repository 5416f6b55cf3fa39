/*
 * Writes a string into the owner's query when label is 0, otherwise into draft.
 */
package app.ui.screens

class StringSinkLambda(
    public val owner: MessagesViewModel,
    public val label: Int
) : Function1<String, Unit> {

    public override fun invoke(str: String) {
        when (label) {
            0 -> owner.query.value = str
            else -> owner.draft.value = str
        }
    }
}
