package com.zenlazo.support.example;

public class TestBean {

    /**
     * Both popups start hidden; only the action methods change these flags.
     */
    boolean popup1 = false;
    
    boolean popup2 = false;
    
    public TestBean() {
    }
    
    public String show1(){
        popup1 = true;
        return "";     
    }
    
    public String show2(){
        popup2 = true;
        return "";   
    }    
 
    public String showAll(){
        popup1 = true;
        popup2 = true;
        return "";   
    }
    
    /**
     * Flips each flag independently: popup1 shown alone becomes popup2 shown alone, while both
     * shown become both hidden.
     */
    public String switchPopups(){
        popup1 = !popup1;
        popup2 = !popup2;
        return "";   
    }    

    public String hide1(){
        popup1 = false;
        return "";
    }
    
    public String hide2(){
        popup2 = false;
        return "";
    }  
    
    public String hideAll(){
        popup1 = false;
        popup2 = false;
        return "";
    }

    public boolean isPopup1() {
        return popup1;
    }

    public boolean isPopup2() {
        return popup2;
    }
}
