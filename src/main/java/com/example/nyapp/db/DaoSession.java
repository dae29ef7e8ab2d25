/*
 * Holds one UserDao and one CartDao bound to a single database, and registers them so the session
 * can route User and Cart entities to their DAO. Each DaoConfig taken from the supplied map is
 * cloned before its identity scope is set, so this session's entity cache stays separate. The map
 * must contain configs for both DAO classes.
 */
package com.example.nyapp.db;

import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final UserDao userDao;
    private final DaoConfig cartDaoConfig;
    private final CartDao cartDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        cartDaoConfig = daoConfigMap.get(CartDao.class).clone();
        cartDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        cartDao = new CartDao(cartDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(Cart.class, cartDao);
    }

    /**
     * Empties both identity caches, so later loads read rows again instead of returning cached
     * objects.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        cartDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public CartDao getCartDao() {
        return cartDao;
    }

}
