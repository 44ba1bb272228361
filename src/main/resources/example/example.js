window.onload = function () {
    document.getElementById("loaded").innerHTML = "Loaded by example.js";
};
