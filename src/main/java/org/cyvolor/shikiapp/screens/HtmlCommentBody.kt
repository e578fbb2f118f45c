/*
 * Renders an HTML comment as Compose text with inline images. The HTML is parsed into Android
 * spans and converted off the main thread into an AnnotatedString plus a map of loaded images
 * keyed by placeholder id, and Text then shows one InlineTextContent per key. The conversion walks
 * the image spans in order, appending the text between them with its styling, and swaps each
 * loaded image for placeholder text. A running offset maps positions in the parsed text onto the
 * built string. Tapping an inline image opens it in a dialog.
 */
package org.cyvolor.shikiapp.screens

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a loading screen until the first conversion finishes, then the styled text; the conversion
 * runs again whenever text changes.
 */
@Composable
fun HtmlCommentBody(
    text: String,
    context: Context = LocalContext.current
) {
    val linkColor = Color.Blue
    // Written together with imageMap when a conversion completes, so the placeholder keys in the
    // text and the keys in the map come from the same run.
    var annotatedString by remember { mutableStateOf(AnnotatedString("")) }
    var imageMap by remember { mutableStateOf<Map<String, LoadedImage>>(emptyMap()) }
    var loading by remember { mutableStateOf(true) }
    // showBigImage and bigImageSource are set by a tap on an inline image and drive the
    // enlarged-image dialog below.
    var showBigImage by remember { mutableStateOf(false) }
    var bigImageSource by remember { mutableStateOf("") }

    // Parsing and image loading suspend and can be slow, so they run on Dispatchers.Default; the
    // state writes after withContext happen back in the effect's coroutine.
    LaunchedEffect(text, linkColor) {
        val (res, imgs) = withContext(Dispatchers.Default) {
            toAnnotatedString(context, text, linkColor)
        }
        annotatedString = res
        imageMap = imgs
        loading = false
    }

    // Rebuilt only when imageMap changes; each map key must equal a key passed to
    // appendInlineContent so Text can find the content for that placeholder.
    val inlineContent = remember(imageMap) {
        imageMap.mapValues { (_, img) ->
            val widthInSp = if (img.width < 256f) {
                img.width.sp
            } else {
                256.sp
            }
            val heightInSp = if (img.height < 512f) {
                img.height.sp
            } else {
                512.sp
            }
            InlineTextContent(
                placeholder = Placeholder(
                    width = widthInSp,
                    height = heightInSp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Top
                ),
            ) {
                // Requests the source through Coil and fills the placeholder box; the click
                // records which image to enlarge.
                AsyncImage(
                    model = img.source,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            showBigImage = true
                            bigImageSource = img.source
                        },
                )
            }
        }
    }

    // While loading is true, annotatedString is still the empty initial value.
    if (loading) {
        LoadingScreen()
    } else {
        Text(
            text = annotatedString,
            inlineContent = inlineContent
        )
    }

    if (showBigImage) {
        // usePlatformDefaultWidth = false lets the fixed 512 by 256 dp image, rather than the
        // platform default width, set the dialog size; dismissing only clears showBigImage, and
        // the next tap overwrites bigImageSource.
        Dialog(
            properties = DialogProperties(usePlatformDefaultWidth = false),
            onDismissRequest = { showBigImage = false }
        ) {
            AsyncImage(
                model = bigImageSource,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 512.dp,
                        height = 256.dp,
                    )
            )
        }
    }
}

/**
 * Returns the styled text and the images it references. Image spans with no source, or whose image
 * does not load, add nothing to the text.
 */
private suspend fun toAnnotatedString(
    context: Context,
    string: String,
    linkColor: Color
): Pair<AnnotatedString, Map<String, LoadedImage>> {
    // Legacy mode separates block-level elements with blank lines.
    val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
    val imageMap = mutableMapOf<String, LoadedImage>()
    // Key counter: the first loaded image is image0 and the next image1, and failed loads do not
    // use up a number.
    var contentKey = 0
    // Builder index equals spanned index minus processedCount. For example, a one-character image
    // span at index 2 replaced by a 5-character source gives 0 - 5 + 1 = -4, so a span starting at
    // spanned index 3 lands at builder index 7.
    var processedCount = 0
    // Использование AnnotatedString.Builder для постепенного создания строки, в которую подставлены картинки и дополинительно форматирование текста, синхронизированное с разметкой html
    return buildAnnotatedString {
        // Appends spanned from start to end and re-creates its Android spans as Compose styles.
        // Calls must move forward through the text, because span bounds are shifted by the current
        // processedCount.
        fun appendTextAndCopyStyling(start: Int, end: Int) {
            append(spanned, start, end)
            spanned.getSpans(start, end, Any::class.java).forEach { span ->
                val spanStart = spanned.getSpanStart(span) - processedCount
                val spanEnd = spanned.getSpanEnd(span) - processedCount
                // Span types with no Compose counterpart here, ImageSpan included, map to null and
                // add no style.
                val spanStyle = when(span) {
                    is ForegroundColorSpan -> SpanStyle(
                        color = Color(span.foregroundColor)
                    )
                    is StyleSpan -> when(span.style) {
                        // Typeface.NORMAL and any other style value fall through to null.
                        Typeface.BOLD -> SpanStyle(
                            fontWeight = FontWeight.Bold
                        )
                        Typeface.ITALIC -> SpanStyle(
                            fontStyle = FontStyle.Italic
                        )
                        Typeface.BOLD_ITALIC -> SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        )
                        else -> null
                    }
                    is SuperscriptSpan -> SpanStyle(
                        baselineShift = BaselineShift.Superscript
                    )
                    is SubscriptSpan -> SpanStyle(
                        baselineShift = BaselineShift.Subscript
                    )
                    is UnderlineSpan -> SpanStyle(
                        textDecoration = TextDecoration.Underline
                    )
                    is StrikethroughSpan -> SpanStyle(
                        textDecoration = TextDecoration.LineThrough
                    )
                    is URLSpan -> SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline
                    )
                    else -> null
                }
                if (spanStyle != null) {
                    addStyle(
                        style = spanStyle,
                        start = spanStart,
                        end = spanEnd
                    )
                }
                // The link target is also stored as a "url" string annotation over the same range,
                // which a reader of the AnnotatedString can look up by that tag.
                if (span is URLSpan) {
                    addStringAnnotation(
                        tag = "url",
                        annotation = span.url,
                        start = spanStart,
                        end = spanEnd
                    )
                }
            }
        }
        // Обработка изображений вставленных в текст комментария
        var lastIndex = 0
        // Сортировка спанов по стартовому индексу
        spanned.getSpans(0, spanned.length, ImageSpan::class.java).sortedBy {
            // The walk appends text from lastIndex forward, so image spans are taken in order of
            // their start.
            spanned.getSpanStart(it)
        }.forEach { imageSpan ->
            val start = spanned.getSpanStart(imageSpan)
            val end = spanned.getSpanEnd(imageSpan)
            // Text before the image is appended first so builder positions stay in the same order
            // as in spanned.
            appendTextAndCopyStyling(lastIndex, start)
            val source = imageSpan.source
            if (source != null) {
                // Each image is awaited in turn, so the whole conversion waits for every image to
                // load.
                val loadedImage = loadImage(context, source)
                if (loadedImage != null) {
                    // The same key is stored in imageMap and passed to appendInlineContent.
                    val key = "image${contentKey++}"
                    imageMap[key] = loadedImage.copy(
                        width = loadedImage.width,
                        height = loadedImage.height
                    )
                    // Добавление в билдер изображения в виде InlineTextContent по ключу
                    appendInlineContent(key, loadedImage.source)
                    // Явное задание высоты строки по высоте изображения
                    addStyle(
                        style = ParagraphStyle(
                            lineHeight = loadedImage.height.sp
                        ),
                        start = this@buildAnnotatedString.length - loadedImage.source.length,
                        end = this@buildAnnotatedString.length
                    )
                    // The placeholder's alternate text adds source.length builder characters, so
                    // the offset shrinks by that much; the next step adds back the image span's
                    // own length.
                    processedCount -= loadedImage.source.length
                }
            }
            // Удаление строкового представление по индексам спана с картинкой
            processedCount += end - start
            // The image span's own characters are never appended, whether or not the image loaded.
            lastIndex = end
        }
        // Appends the tail after the last image, or the whole text when there are no images.
        appendTextAndCopyStyling(lastIndex, spanned.length)
    } to imageMap
}

/**
 * Fetches the image through Coil's shared loader to learn its intrinsic pixel size. Android
 * reports that size as -1 for a drawable that has none, and the function returns null when the
 * result carries no drawable.
 */
private suspend fun loadImage(
    context: Context,
    source: String
): LoadedImage? {
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(source)
        .build()
    // Suspends until the request completes; the result's drawable may be null.
    val result = loader.execute(request)
    // Returns null when there is no drawable, and the caller then leaves the image
    // out.
    return result.drawable?.let { drawable ->
        LoadedImage(
            source = source,
            width = drawable.intrinsicWidth.toFloat(),
            height = result.drawable?.intrinsicHeight?.toFloat() ?: return null,
        )
    }
}
