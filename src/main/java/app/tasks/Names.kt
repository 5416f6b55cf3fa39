package app.tasks

/** androidx.work.impl.model.WorkSpec (the spec whose constraints are tracked). */
typealias TaskInfo = androidx.work.impl.model.WorkSpec
