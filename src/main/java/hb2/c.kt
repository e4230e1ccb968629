package hb2

/** A running request that can be cancelled: the Rx disposable. */
typealias c = io.reactivex.disposables.Disposable
