package com.k12n.presenter.net.bean;

public class CartIDInfo {
}
