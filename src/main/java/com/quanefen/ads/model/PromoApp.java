/*
 * Holds one promoted app's listing data (name, icon, rating, publisher, package, description) and
 * three boolean flags, start, nav and corner. Equality and hashing use only the package name, so a
 * set or map keeps at most one entry per package. The click methods call PlayStore to open a store
 * page and then Analytics to log the event, so Analytics.init must have run before either click
 * method is called.
 */
package com.quanefen.ads.model;

import androidx.annotation.Keep;

import com.quanefen.ads.AdsApplication;
import com.quanefen.ads.utils.Analytics;
import com.quanefen.ads.utils.PlayStore;

@Keep
public class PromoApp {
    private String name;
    private String iconUrl;
    private float rating;
    private String accountName;
    private String accountID;
    private String packageName;
    private String desc;
    private boolean startPromo;
    private boolean navPromo;
    private boolean cornerPromo;


    /**
     * Compares against the running app's own package without regard to letter case, so this app's
     * own entry matches even if its stored name differs only in case.
     */
    private boolean isSameApp() {
        return packageName.equalsIgnoreCase(AdsApplication.getContext().getPackageName());
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromoApp promoApp = (PromoApp) o;
        // Only packageName decides equality, which matches hashCode below; name, rating and the
        // flags are ignored.
        return packageName.equals(promoApp.packageName);
    }

    public String getAccountID() {
        return accountID;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public float getRating() {
        return rating;
    }

    /**
     * A link counts as present whenever packageName is set; the value itself is not checked.
     */
    public boolean hasAppLink() {
        return packageName != null;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    public boolean isCornerPromo() {
        return cornerPromo;
    }

    /**
     * Asks the package manager through PlayStore.isInstalled on each call, so the answer reflects
     * the device at that moment and is not cached.
     */
    public boolean isInstalled() {
        return PlayStore.isInstalled(packageName);
    }

    public boolean isNavPromo() {
        return navPromo;
    }

    public boolean isNotInstalled() {
        return !isInstalled();
    }

    public boolean isNotSameApp() {
        return !isSameApp();
    }

    public boolean isStartPromo() {
        return startPromo;
    }

    /**
     * The store lookup uses accountID, while the logged event carries accountName.
     */
    public void onAccountClick() {
        PlayStore.openPublisher(AdsApplication.context, accountID);
        Analytics.logAccountClick(accountName);
    }

    /**
     * Opens the store page with this app's package as the referrer, then logs the promoted package
     * as the referee.
     */
    public void onClick() {
        PlayStore.openAppPage(AdsApplication.context, packageName);
        Analytics.logReferral(packageName);
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCornerPromo(boolean cornerPromo) {
        this.cornerPromo = cornerPromo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavPromo(boolean navPromo) {
        this.navPromo = navPromo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setStartPromo(boolean startPromo) {
        this.startPromo = startPromo;
    }

    @Override
    public String toString() {
        return "PromoApp{" +
                "name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", rating=" + rating +
                ", accountName='" + accountName + '\'' +
                ", accountID='" + accountID + '\'' +
                ", packageName='" + packageName + '\'' +
                ", desc='" + desc + '\'' +
                ", startPromo=" + startPromo +
                ", navPromo=" + navPromo +
                ", cornerPromo=" + cornerPromo +
                '}';
    }
}
