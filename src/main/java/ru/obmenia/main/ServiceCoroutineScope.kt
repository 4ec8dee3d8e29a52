/*
 * Supplies a coroutine scope on the Default dispatcher under one supervisor job, so a failing
 * child coroutine does not cancel its siblings.
 */
package ru.obmenia.main

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ServiceCoroutineScope : CoroutineScope {

    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

}
