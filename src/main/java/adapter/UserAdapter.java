/*
 * Keeps the list of users watching a game, matched by user id. The add methods skip ids already
 * present and build a User from socket message fields when needed. Position updates and removals
 * search by id and then refresh the whole list. Rows with a positive position show the name;
 * others hide it and centre the avatar.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.User;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.network.websocket.LotoWebSocketMessage;
import com.drabenix.live.network.websocket.LotoWebSocketMessage1;

import java.util.ArrayList;

import app.databinding.UserProfileBinding;

public class UserAdapter extends BaseRecyclerAdapter<User> {

    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        UserProfileBinding binding = ((UserProfileBinding) holder.getBinding());
        User user = items.get(position);
        binding.setUser(user);
        // A position of 0 or below hides the name and adds a centring rule to the avatar's layout
        // params.
        if (user.getPosition() > 0) {
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.avatarImage.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        holder.getBinding().executePendingBindings();
    }

    public void addUser(User user) {
        // A linear scan by id, so adding an existing user is a no-op and triggers no refresh.
        for (User user1 : items) {
            if (user1.get_id().equals(user.get_id())) {
                return;
            }
        }
        items.add(user);
        notifyDataSetChanged();
    }

    public void addGrabUser(LotoWebSocketMessage.GrabUser grabUser) {
        for (User user : items) {
            if (user.get_id().equals(grabUser.getUser_id())) {
                return;
            }
        }
        // The new User gets its id, avatar, nickname and vip from the socket message.
        User user = new User();
        user.set_id(grabUser.getUser_id());
        user.setAvatar(grabUser.getUser_avatar());
        user.setNickname(grabUser.getUser_name());
        user.setVip(grabUser.getUser_vip());
        items.add(user);
        notifyDataSetChanged();
    }

    public void addGrabUserV1(LotoWebSocketMessage1.GrabUser grabUser) {
        for (User user : items) {
            if (user.get_id().equals(grabUser.getUser_id())) {
                return;
            }
        }
        // Same steps as addGrabUser, but reading the GrabUser of the other message type.
        User user = new User();
        user.set_id(grabUser.getUser_id());
        user.setAvatar(grabUser.getUser_avatar());
        user.setNickname(grabUser.getUser_name());
        user.setVip(grabUser.getUser_vip());
        items.add(user);
        notifyDataSetChanged();
    }

    public void removeUser(String userId) {
        for (User user : items) {
            if (user.get_id().equals(userId)) {
                // Breaking right after the removal stops the loop before the iterator sees the
                // changed list; only the first match is removed.
                items.remove(user);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void clearUsers() {
        items.clear();
        // The adapter then works on a new empty list.
        items = new ArrayList<>();
    }

    public void updateUserPosition(String userId, int position) {
        // Every entry with a matching id is updated, and the refresh runs even when none matches.
        for (User user : items) {
            if (user.get_id().equals(userId)) {
                user.setPosition(position);
            }
        }
        notifyDataSetChanged();
    }

    public void removeOrResetUser(String userId, int position) {
        for (User user : items) {
            if (user.get_id().equals(userId)) {
                // Position 0 removes the first match and stops iterating. Any other value keeps
                // the user but resets their position to 0, which hides their name on the next
                // bind.
                if (position == 0) {
                    items.remove(user);
                    break;
                } else {
                    user.setPosition(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_game_watcher;
    }
}
