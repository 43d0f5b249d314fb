/*
 * Bundles the home-screen data sets, which are rooms, banners and grabs, each paired with its own
 * md5 string, plus monster records. Banners reuse BannerRsp.BannersBean, so one bean type serves
 * both responses. Rooms arrive as RoomOccupyBean entries that give per-doll idle, occupied and
 * total counts. The getter names differ from the field names, for example getRoomBeans returns the
 * rooms field.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.GrabBean;
import com.drabenix.live.bean.MonsterRecordsBean;
import com.drabenix.live.network.okhttp.BaseResp;

import java.io.Serializable;
import java.util.List;

public class HomeUpdateResp extends BaseResp {
    private String rooms_md5;
    private String banners_md5;
    private String grabs_md5;

    private List<RoomOccupyBean> rooms;
    private List<BannerRsp.BannersBean> banners;
    private List<GrabBean> grabs;

    private List<MonsterRecordsBean> monsterRecords;

    public String getRooms_md5() {
        return rooms_md5;
    }

    public String getBanners_md5() {
        return banners_md5;
    }

    public String getGrabs_md5() {
        return grabs_md5;
    }

    public List<RoomOccupyBean> getRoomBeans() {
        return rooms;
    }

    public List<BannerRsp.BannersBean> getBannersBeans() {
        return banners;
    }

    public List<GrabBean> getGrabBeans() {
        return grabs;
    }

    public List<MonsterRecordsBean> getMonsterRecords() {
        return monsterRecords;
    }

    /**
     * Nothing here keeps idle, occupied and total consistent with each other; occupied has no
     * setter, so changing idle or total through the setters leaves occupied as it was.
     */
    public static class RoomOccupyBean implements Serializable {

        private String doll;
        private int idle;
        private int total;
        private int occupied;

        public void setDoll(String doll) {
            this.doll = doll;
        }

        public void setIdle(int idle) {
            this.idle = idle;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getDoll() {
            return doll;
        }

        public int getIdle() {
            return idle;
        }

        public int getTotal() {
            return total;
        }

        public int getOccupied() {
            return occupied;
        }
    }

}
