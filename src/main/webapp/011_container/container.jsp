<%@ page contentType="text/html; charset=UTF-8" deferredSyntaxAllowedAsLiteral="true" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="urn:parts:jsp" prefix="p" %>
<f:view>
<html>
<head><title>011 Container</title></head>
<body>
<h1>Container</h1>
<h:form id="form">
    <p:container id="outer">
        <h:outputText id="first" value="first"/>
        <p:container id="inner">
            <h:outputText id="second" value="second"/>
        </p:container>
    </p:container>
    <p>Client id of the inner text: <span id="innerId"></span><script>document.getElementById("innerId").innerHTML = document.querySelector("[id$=second]").id;</script></p>
</h:form>
</body>
</html>
</f:view>
