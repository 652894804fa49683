/*
 * Gson-mapped holder of a user id, a set of address strings and a latitude/longitude pair, each
 * written under a JSON key equal to its field name. Every setter stores its argument unchanged, so
 * any agreement between the address parts and the coordinates rests on the caller.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body with the user's last geocoded address. postaKodu is "0" when unknown.
 */
public class UserLocation {

    @SerializedName("userId")
    private String userId;

    /**
     * Kept alongside the separate part fields below. Nothing here derives one from the others or
     * checks that they agree.
     */
    @SerializedName("address")
    private String address;

    @SerializedName("cadde")
    private String cadde;

    @SerializedName("il")
    private String il;

    @SerializedName("ilce")
    private String ilce;

    @SerializedName("mahalle")
    private String mahalle;

    @SerializedName("no")
    private String no;

    /**
     * A string, not a number, so the text is sent exactly as set. The unknown marker is the string
     * "0", which differs from a null left unset, because Gson drops null fields from its output.
     */
    @SerializedName("postaKodu")
    private String postaKodu;

    @SerializedName("ulke")
    private String ulke;

    @SerializedName("ulkeKodu")
    private String ulkeKodu;

    /**
     * Primitive doubles: a coordinate that was never set serializes as 0.0 instead of being
     * omitted, so the receiver cannot tell it apart from a real 0.0 reading.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCadde() {
        return cadde;
    }

    public void setCadde(String cadde) {
        this.cadde = cadde;
    }

    public String getIl() {
        return il;
    }

    public void setIl(String il) {
        this.il = il;
    }

    public String getIlce() {
        return ilce;
    }

    public void setIlce(String ilce) {
        this.ilce = ilce;
    }

    public String getMahalle() {
        return mahalle;
    }

    public void setMahalle(String mahalle) {
        this.mahalle = mahalle;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPostaKodu() {
        return postaKodu;
    }

    public void setPostaKodu(String postaKodu) {
        this.postaKodu = postaKodu;
    }

    public String getUlke() {
        return ulke;
    }

    public void setUlke(String ulke) {
        this.ulke = ulke;
    }

    public String getUlkeKodu() {
        return ulkeKodu;
    }

    public void setUlkeKodu(String ulkeKodu) {
        this.ulkeKodu = ulkeKodu;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
