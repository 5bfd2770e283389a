package muan.com.utils.Widget.CityList;

/**
 * One city of the city list: its name and the initial letter of its pinyin (the group it is
 * listed under, e.g. 北京 → B).
 */
public class CityModel {
    /**
     * Compared as a plain string for sorting and used as the alphaIndexer key.
     */
    private String CityName;
    private String NameSort;

    public CityModel(String cityName, String nameSort) {
        this.CityName = cityName;
        this.NameSort = nameSort;
    }

    public String getCityName() {
        return CityName;
    }

    public String getNameSort() {
        return NameSort;
    }
}
