package com.cs.bd.album

import com.cs.bd.album.data.AlbumResult

/** Hands the album's result (null when nothing was picked) to the callback of the album contract. */
fun deliverResult(callback: (AlbumResult?) -> Unit, result: AlbumResult?) = callback(result)
