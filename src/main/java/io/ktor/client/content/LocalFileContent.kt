/*
 * Builds a LocalFileContent for a file under baseDir from a relative path, guessing the content
 * type from the extension by default. The path is normalized and any root is removed. Leading
 * separators and ./ and ../ segments are then skipped, so the rest is resolved from baseDir
 * itself. What remains is rejected if it still begins with .. or is absolute.
 */
package io.ktor.client.content

import io.ktor.http.ContentType
import io.ktor.http.fromFileExtension
import io.ktor.http.selectDefault
import java.io.File

fun LocalFileContent(
    baseDir: File,
    relativePath: String,
    contentType: ContentType = run {
        // the extension starts after the last dot of the last path segment
        val slashIndex = relativePath.lastIndexOfAny("/\\".toCharArray())
        // indexOf takes the first dot after the last separator, so docs/a.tar.gz gives slash 4,
        // dot 6 and extension tar.gz, while a name with no dot gives an empty type list.
        val dotIndex = relativePath.indexOf('.', slashIndex + 1)
        val types = if (dotIndex == -1) emptyList()
        else ContentType.fromFileExtension(relativePath.substring(dotIndex + 1))
        types.selectDefault()
    }
): LocalFileContent {
    val file = File(relativePath)
    var normalized = file.normalize()

    // strip the root so that the path stays relative to baseDir
    if (normalized.isRooted) {
        var root = normalized
        while (true) {
            // parentFile becomes null at the top, leaving root as the topmost ancestor, whose name
            // length is then dropped from the path.
            root = root.parentFile ?: break
        }
        normalized = File(normalized.path.drop(root.name.length).dropWhile { it == '\\' || it == '/' })
    }

    // skip leading separators and "." / ".." segments
    val path = normalized.path ?: ""
    val lastIndex = path.length - 1
    var startIndex = 0
    // For example, ./../a: at index 0 the ./ moves startIndex to 2, the ../ moves it to 5, and a
    // stops the loop, leaving a. A lone .. reaches the end and becomes ".".
    while (startIndex <= lastIndex) {
        val first = path[startIndex]
        if (first == '\\' || first == '/') {
            startIndex++
            continue
        }
        if (first != '.') break
        if (startIndex == lastIndex) {
            startIndex++
            break
        }
        val second = path[startIndex + 1]
        if (second == '\\' || second == '/') {
            startIndex += 2
            continue
        }
        if (second != '.') break
        val afterDots = startIndex + 2
        if (afterDots == path.length) {
            startIndex = afterDots
            continue
        }
        val third = path[afterDots]
        if (third != '\\' && third != '/') break
        startIndex += 3
    }
    if (startIndex != 0) {
        normalized = if (startIndex >= normalized.path.length) File(".")
        else File(normalized.path.substring(startIndex))
    }

    // The first test throws IllegalArgumentException, while check throws IllegalStateException for
    // a path that is still absolute.
    if (normalized.startsWith("..")) throw IllegalArgumentException("Bad relative path $file")
    check(!normalized.isAbsolute) { "Bad relative path $file" }

    return LocalFileContent(File(baseDir, normalized.path), contentType)
}
