package muan.com.utils.Widget.CityList;

/**
 * Told the name of the city tapped in a city list.
 */
public interface CityOnClickListener {
    /**
     * Receives the name only, as written in the city array.
     */
    void onCityClick(String cityName);
}
