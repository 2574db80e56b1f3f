/*
 * Shows the temperature as text and the weather condition as an icon chosen from a numeric
 * condition id. accept applies text colour, text size, icon visibility and the unit choice, then
 * re-renders from the WeatherData returned by f_2.W, if there is any. setLoadingView and setFailed
 * replace the display with text only.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.overlay.listeners.OverlayCallback;
import app.overlay.model.OverlayConfig;

import com.ixvinix.overlay.R;
import com.bumptech.glide.f_2;

import weather.WeatherData;

public class WeatherView extends BaseMenuView implements OverlayCallback {
    public final View rootView;
    public final TextView weatherText;
    public final ImageView weatherIcon;
    public final Context context;
    /**
     * 1 selects the imperial temperature; any other value selects the metric one. accept sets it
     * from overlay.format.
     */
    public int temperatureUnit = 0;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot set to true, inflate returns the root, so rootView is this view
        // itself.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.overlay_weather_view, this, true);
        this.weatherText = (TextView) rootView.findViewById(R.id.weather_view_text);
        this.weatherIcon = (ImageView) rootView.findViewById(R.id.weather_view_icon);
    }

    /**
     * Hides the icon so that only the failure text shows.
     */
    public void setFailed() {
        weatherIcon.setVisibility(View.GONE);
        weatherText.setVisibility(View.VISIBLE);

        String string = context.getString(R.string.weather_failed_text);
        weatherText.setText(string);
    }

    public void setLoadingView() {
        weatherText.setVisibility(View.VISIBLE);
        weatherText.setText("Loading...");
        // The size is in scaled pixels, the default unit of setTextSize.
        weatherText.setTextSize(12);
        weatherIcon.setVisibility(View.GONE);
    }

    public void setWeatherDetails(WeatherData data, OverlayConfig overlayConfig) {
        if (data != null) {
            weatherText.setVisibility(View.VISIBLE);

            // For example, a metric reading of 21 shows as "21°".
            weatherText.setText(new StringBuilder("").append(temperatureUnit == 1 ? data.tempImperial : data.tempMetric).append('°').toString());

            // Ids map by range: 800 sunny, 801 partly cloudy, 802 to 899 cloudy, 2xx thunderstorm,
            // 3xx drizzle, 5xx slight drizzle, 6xx snow, 7xx haze, and anything else haze. For
            // example, 804 shows the cloudy icon.
            if (data.conditionId == 800) {
                weatherIcon.setBackgroundResource(R.drawable.weather_sunny_icon);
            } else if (data.conditionId == 801) {
                weatherIcon.setBackgroundResource(R.drawable.weather_partly_cloudy_icon);
            } else if (data.conditionId >= 802 && data.conditionId <= 899) {
                weatherIcon.setBackgroundResource(R.drawable.weather_cloudy_icon);
            } else if (data.conditionId >= 300 && data.conditionId <= 399) {
                weatherIcon.setBackgroundResource(R.drawable.weather_drizzle_icon);
            } else if (data.conditionId >= 200 && data.conditionId <= 299) {
                weatherIcon.setBackgroundResource(R.drawable.weather_thunder_storm_icon);
            } else if (data.conditionId >= 600 && data.conditionId <= 699) {
                weatherIcon.setBackgroundResource(R.drawable.weather_snow_fall_icon);
            } else if (data.conditionId >= 700 && data.conditionId <= 799) {
                weatherIcon.setBackgroundResource(R.drawable.weather_haze_icon);
            } else if (data.conditionId >= 500 && data.conditionId <= 599) {
                weatherIcon.setBackgroundResource(R.drawable.weather_slight_drizzle_icon);
            } else {
                weatherIcon.setBackgroundResource(R.drawable.weather_haze_icon);
            }

            // accept calls back here with a null config, so the null check keeps the two methods
            // from calling each other without end.
            if (overlayConfig != null) {
                accept(overlayConfig);
            }
        } else {
            // No data shows the loading text instead.
            setLoadingView();
        }
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        weatherText.setTextColor(overlay.textColor);
        weatherText.setTextSize(overlay.textSize);

        if (overlay.isShowIcon) {
            weatherIcon.setVisibility(View.VISIBLE);
        } else {
            weatherIcon.setVisibility(View.GONE);
        }

        // Set before the re-render below so that the text uses the new unit.
        temperatureUnit = overlay.format;

        WeatherData weatherData = f_2.W(getContext());

        if (weatherData != null) {
            setWeatherDetails(weatherData, null);
        }
    }

}
