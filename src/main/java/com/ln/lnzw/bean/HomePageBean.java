/*
 * Holds each block of the home page as four lists: carousel maps, announcements, recommended apps
 * and applications. Carousel entries pair an image with a link, and announcements hold a title, an
 * original value and a link. Both app types carry a name, an image and a url. Those two types have
 * the same fields but stay separate, so each list keeps its own element type. subscriotionAppBean
 * declares no fields.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Home page content (gateway "home"/"query" result).
 */
public class HomePageBean {

    /**
     * Each of the four lists is null until its setter runs, so callers check before iterating.
     */
    private List<carouselMapsbean> carouselMaps;
    private List<announcementsBean> announcements;
    private List<recommendedAppsBean> recommendedApps;
    private List<applicationsBean> applications;

    public List<carouselMapsbean> getCarouselMaps() {
        return carouselMaps;
    }

    public void setCarouselMaps(List<carouselMapsbean> carouselMaps) {
        this.carouselMaps = carouselMaps;
    }

    public List<announcementsBean> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(List<announcementsBean> announcements) {
        this.announcements = announcements;
    }

    public List<recommendedAppsBean> getRecommendedApps() {
        return recommendedApps;
    }

    public void setRecommendedApps(List<recommendedAppsBean> recommendedApps) {
        this.recommendedApps = recommendedApps;
    }

    public List<applicationsBean> getApplications() {
        return applications;
    }

    public void setApplications(List<applicationsBean> applications) {
        this.applications = applications;
    }

    /**
     * One slide: imgUrl holds the picture and indexUrl the link paired with it.
     */
    public static class carouselMapsbean {

        private String imgUrl;
        private String indexUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIndexUrl() {
            return indexUrl;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }
    }

    /**
     * One announcement; original is kept as given and is not interpreted here.
     */
    public static class announcementsBean {

        private String title;
        private String original;
        private String indexUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getIndexUrl() {
            return indexUrl;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }
    }

    /**
     * Same shape as applicationsBean, but an instance of one cannot be put in the other's list, so
     * converting between them means copying the three strings.
     */
    public static class recommendedAppsBean {

        private String applicationName;
        private String applicationImg;
        private String applicationUrl;

        public String getApplicationName() {
            return applicationName;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public String getApplicationImg() {
            return applicationImg;
        }

        public void setApplicationImg(String applicationImg) {
            this.applicationImg = applicationImg;
        }

        public String getApplicationUrl() {
            return applicationUrl;
        }

        public void setApplicationUrl(String applicationUrl) {
            this.applicationUrl = applicationUrl;
        }
    }

    /**
     * Element type of the applications block; name, image and url are all plain strings.
     */
    public static class applicationsBean {

        private String applicationName;
        private String applicationImg;
        private String applicationUrl;

        public String getApplicationName() {
            return applicationName;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public String getApplicationImg() {
            return applicationImg;
        }

        public void setApplicationImg(String applicationImg) {
            this.applicationImg = applicationImg;
        }

        public String getApplicationUrl() {
            return applicationUrl;
        }

        public void setApplicationUrl(String applicationUrl) {
            this.applicationUrl = applicationUrl;
        }
    }

    /**
     * Declares no fields or methods, so an instance holds no data.
     */
    public static class subscriotionAppBean {

    }
}
