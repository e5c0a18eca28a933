/*
 * Counts down once per second and writes the remaining days, hours, minutes and seconds into a
 * CountdownViewHolder's labels, each followed by a localized word from the holder's words. As
 * larger units reach zero it hides their labels. When the countdown ends it fires the holder's
 * onClick callback.
 */
package app.checkout

import android.os.CountDownTimer
import androidx.core.view.isVisible
import app.compose.AppTextUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTimer(millisInFuture: Long, val baseMillis: Long, val holder: CountdownViewHolder) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val date = millisUntilFinished - baseMillis
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        val day = TimeUnit.MILLISECONDS.toDays(date)
        // Each unit is the remainder left after removing the larger units: 90061000 ms gives 1
        // day, 1 hour, 1 minute and 1 second.
        val hour = TimeUnit.MILLISECONDS.toHours(date) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(date))
        val minute = TimeUnit.MILLISECONDS.toMinutes(date) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(date))
        val second = TimeUnit.MILLISECONDS.toSeconds(date) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(date))
        with(holder) {
            binding.statusLabel.text = String.format(Locale.ENGLISH, "$second\n${AppTextUtils.getWord(words, "second")}")
            binding.reviewLabel.text = String.format(Locale.ENGLISH, "$minute\n${AppTextUtils.getWord(words, "minute")}")
            binding.ratingLabel.text = String.format(Locale.ENGLISH, "$hour\n${AppTextUtils.getWord(words, "hour")}")
            binding.discountLabel.text = String.format(Locale.ENGLISH, "$day\n${AppTextUtils.getWord(words, "day")}")
            // Hiding cascades: a zero day hides the day labels, then a zero hour also hides the
            // hour ones, then a zero minute the minute ones. Seconds stay visible, and nothing
            // here shows hidden labels again.
            if (day == 0L) {
                binding.discountLabel.isVisible = false
                binding.stockLabel.isVisible = false
                if (hour == 0L) {
                    binding.ratingLabel.isVisible = false
                    binding.skuLabel.isVisible = false
                    if (minute == 0L) {
                        binding.reviewLabel.isVisible = false
                        binding.brandLabel.isVisible = false
                    }
                }
            }
        }
    }

    override fun onFinish() {
        holder.onClick?.invoke()
    }
}
